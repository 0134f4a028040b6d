/*
 * Recomputes the space from the parent's width each time RecyclerView asks for an item's offsets,
 * so it follows width changes. Only position 0 and the adapter's last position get any space.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pads the first and last items of a horizontal list so that an item of the given width can be
 * scrolled to the centre; a width of 0 adds no space.
 */
public final class ScrollOffset extends RecyclerView.ItemDecoration {
    public final int itemWidth;

    public ScrollOffset(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (itemWidth <= 0) {
            return;
        }
        // For example, with a parent 1080 wide and itemWidth 600, side is 240. An item wider than
        // the parent gives a negative half, which is clamped to 0.
        int side = Math.max(0, (parent.getWidth() - itemWidth) / 2);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = side;
        }
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = side;
        }
    }
}
