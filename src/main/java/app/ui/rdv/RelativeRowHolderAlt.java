/*
 * RecyclerView holder that keeps a TypedHolder binding and uses its primary view, cast to
 * RelativeLayout, as the item view.
 */
package app.ui.rdv;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.RelativeLayout;

import app.camera.TypedHolder;

public final class RelativeRowHolderAlt extends RecyclerView.ViewHolder {
    /**
     * Same view type value as RelativeRowHolder, so an adapter cannot tell them apart by this
     * constant.
     */
    public static final int viewType = 0;
    public final TypedHolder binding;

    public RelativeRowHolderAlt(TypedHolder binding) {
        super((RelativeLayout) binding.primary);
        this.binding = binding;
    }
}
