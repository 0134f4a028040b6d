/*
 * Lets a CoordinatorLayout child keep a vertical offset across layouts. After each normal layout,
 * the new position becomes the baseline in ViewOffsetHelper and the stored offset is reapplied on
 * top of it.
 */
package app.ui.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    /**
     * Applied on the next layout and then reset to 0.
     */
    public int pendingOffset = 0;
    public ViewOffsetHelper viewOffsetHelper;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View v, int layoutDirection) {
        layoutChild(coordinatorLayout, v, layoutDirection);
        // The helper is created on the first layout and stays bound to that view for later
        // layouts.
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(v);
        }
        ViewOffsetHelper helper = this.viewOffsetHelper;
        View helperView = helper.view;
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        if (offset != 0) {
            this.viewOffsetHelper.setTopAndBottomOffset(offset);
            this.pendingOffset = 0;
            return true;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        // Returns 0 until the first layout creates the helper.
        return viewOffsetHelper != null ? viewOffsetHelper.offset : 0;
    }

    public ViewOffsetBehavior(int unused) {}
}
