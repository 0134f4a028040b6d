/*
 * Sizes and places a scrolling view below the first AppBarLayout it depends on inside a
 * CoordinatorLayout. onMeasureChild makes the child tall enough to fill the space once the header
 * has scrolled away. layoutChild puts the child's top at the header's bottom and lifts it by
 * getOverlapOffset. The inherited ViewOffsetBehavior then reapplies any stored offset.
 */
package app.ui.appbar;

import coordinator.CoordinatorBehavior;
import coordinator.CoordinatorLayoutParams;
import core.ValueBounds;
import view.SystemInsets;
import app.view.ViewStateCache;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior {
    public final Rect childRect = new Rect();
    /**
     * Upper bound of the overlap shift in pixels; 0 turns the shift off.
     */
    public int maxOffset;
    public final Rect resultRect = new Rect();
    public int overlap = 0;

    public HeaderScrollingViewBehavior() {}

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec) {
        AppBarLayout header;
        int layoutChildHeight = child.getLayoutParams().height;
        // Only children with a layout height of -1 or -2 and an AppBarLayout dependency are
        // measured here; returning false leaves measuring to the parent.
        if ((layoutChildHeight != -1 && layoutChildHeight != -2)
                || (header = AppBarLayout.ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child))) == null) {
            return false;
        }
        int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // A spec without a size falls back to the parent's height; otherwise the top and bottom
        // system insets are added back when the header fits system windows.
        if (availableHeight <= 0) {
            availableHeight = parent.getHeight();
        } else {
            WeakHashMap weakHashMap = ViewStateCache.cache;
            if (header.getFitsSystemWindows()) {
                SystemInsets insets = parent.getLastWindowInsets();
                if (insets != null) {
                    availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                }
            }
        }
        // Adding the scroll range lets the child fill the space after the header collapses. With
        // 1000 available, a 200 scroll range and a 300 header, a regular child gets 900, while a
        // search bar child gets 1200 and is translated up by 300.
        int height = (availableHeight + header.getTotalScrollRange());
        int mHeaderHeight = header.getMeasuredHeight();
        if (this instanceof SearchBar.ScrollingViewBehavior) {
            child.setTranslationY(-mHeaderHeight);
        } else {
            child.setTranslationY(0.0f);
            height -= mHeaderHeight;
        }
        int heightMode = View.MeasureSpec.EXACTLY;
        // A height of -2 gets an AT_MOST spec, so the child may measure shorter than this height.
        if (layoutChildHeight == -2) {
            heightMode = View.MeasureSpec.AT_MOST;
        }
        parent.onMeasureChild(child, widthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, heightMode));
        return true;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View header = AppBarLayout.ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child));
        if (header != null) {
            CoordinatorLayoutParams lp = (CoordinatorLayoutParams) child.getLayoutParams();
            int childLeft = parent.getPaddingLeft() + lp.leftMargin;
            int childTop = header.getBottom() + lp.topMargin;
            int childRight = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
            // The bottom is pushed down by the header's bottom, matching the extra height given in
            // onMeasureChild.
            int childBottom = ((parent.getHeight() + header.getBottom()) - parent.getPaddingBottom()) - lp.bottomMargin;
            this.childRect.set(childLeft, childTop, childRight, childBottom);
            SystemInsets parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                WeakHashMap weakHashMap = ViewStateCache.cache;
                // Horizontal insets are applied only when the parent fits system windows and the
                // child does not.
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    this.childRect.left += parentInsets.getSystemWindowInsetLeft();
                    this.childRect.right -= parentInsets.getSystemWindowInsetRight();
                }
            }
            int gravity = lp.gravity;
            // Gravity 0 is replaced by a fixed default before Gravity.apply positions the measured
            // size inside childRect.
            if (gravity == 0) {
                gravity = 8388659;
            }
            Rect rect = this.childRect;
            Rect outRect = this.resultRect;
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            Gravity.apply(gravity, measuredWidth, measuredHeight, rect, outRect, layoutDirection);
            int overlapPixels = getOverlapOffset(header);
            child.layout(outRect.left, outRect.top - overlapPixels, outRect.right, outRect.bottom - overlapPixels);
            // Records the gap between header and child as placed by gravity, before the overlap
            // shift.
            this.overlap = outRect.top - header.getBottom();
            return;
        }
        // Without a header the child is laid out normally and no overlap is recorded.
        parent.onLayoutChild(child, layoutDirection);
        this.overlap = 0;
    }

    public final int getOverlapOffset(View anchor) {
        if (this.maxOffset == 0) {
            return 0;
        }
        float overlapRatio = 0.0f;
        if (anchor instanceof AppBarLayout) {
            AppBarLayout header = (AppBarLayout) anchor;
            int scrollRange = header.getTotalScrollRange();
            int downPreScrollRange = header.getDownNestedPreScrollRange();
            int adjust = 0;
            CoordinatorBehavior behavior = ((CoordinatorLayoutParams) header.getLayoutParams()).behavior;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                adjust = ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffsetForScrollingSibling();
            }
            // The ratio is 1 + adjust / (scrollRange - downPreScrollRange). With a scroll range of
            // 200, a down pre-scroll range of 0, adjust -50 and maxOffset 40, the ratio is 0.75
            // and the shift is 30. An anchor that is not an AppBarLayout keeps ratio 0, and the
            // clamp keeps results between 0 and maxOffset.
            if (downPreScrollRange == 0 || scrollRange + adjust > downPreScrollRange) {
                int remainingRange = scrollRange - downPreScrollRange;
                if (remainingRange != 0) {
                    overlapRatio = 1.0f + ((float) adjust / remainingRange);
                }
            }
        }
        return ValueBounds.clamp((int) (overlapRatio * this.maxOffset), 0, this.maxOffset);
    }

    public HeaderScrollingViewBehavior(int unused) {
        super(0);
    }
}
