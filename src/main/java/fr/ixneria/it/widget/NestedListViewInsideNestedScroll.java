/*
 * Like the expandable variant, the list is measured with a nearly unbounded height, so it shows
 * every row and the enclosing scroll view does the scrolling.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view inside a scroll view: it takes the height of all its rows, so the outer view scrolls.
 */
public class NestedListViewInsideNestedScroll extends ListView {

    public NestedListViewInsideNestedScroll(Context context) {
        super(context);
    }

    public NestedListViewInsideNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that still fits beside the mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
