package app.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.TypedHolder;

/**
 * TYPE is 0; the root view passed up is the binding's primary view, which must be a
 * ConstraintLayout or the cast fails.
 */
public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final TypedHolder binding;

    public ConstraintHolder(TypedHolder compactDispatchTypeRowBinding) {
        super((ConstraintLayout) compactDispatchTypeRowBinding.primary);
        this.binding = compactDispatchTypeRowBinding;
    }
}
