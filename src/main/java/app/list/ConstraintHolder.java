/*
 * Wraps a TypedHolder binding as a RecyclerView view holder, using the binding's primary view as
 * the row's root.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.TypedHolder;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final TypedHolder binding;

    public ConstraintHolder(TypedHolder compactDispatchTypeRowBinding) {
        // The primary view must be a ConstraintLayout, or this cast throws a ClassCastException.
        super((ConstraintLayout) compactDispatchTypeRowBinding.primary);
        this.binding = compactDispatchTypeRowBinding;
    }

    /** A row holding one check box, as the beneficiary lists use. */
    public static ConstraintHolder defaultType(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_check_row, parent, false);
        // Tags the binding with TYPE 0 and passes it the inflated root and that root's check box
        // view.
        return new ConstraintHolder(new TypedHolder(TYPE, root, root.findViewById(R.id.beneficiary_check)));
    }
}
