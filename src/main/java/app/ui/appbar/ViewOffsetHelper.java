/*
 * Holds a view's laid-out top and left and moves the view so its top sits offset pixels below that
 * baseline and its left is back at the baseline.
 */
package app.ui.appbar;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int currentOffset = this.offset;
        // Moves are relative, so the current shift is subtracted first: with layoutTop 100, top
        // 130 and offset 50, the view moves by 20 to a top of 150.
        ViewCompat.offsetTopAndBottom(this.view, currentOffset - (this.view.getTop() - this.layoutTop));
        int currentOffset2 = 0 - (this.view.getLeft() - this.layoutLeft);
        ViewCompat.offsetLeftAndRight(this.view, currentOffset2);
    }

    public final boolean setTopAndBottomOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
