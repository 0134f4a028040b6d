/*
 * Forces a measure with an almost unbounded height, so the expandable list sizes itself to all its
 * rows instead of scrolling inside itself.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list view inside a scroll view: it takes the height of all its rows, so the outer view scrolls.
 */
public class NestedExpandableListViewInsideNestedScroll extends ExpandableListView {

    public NestedExpandableListViewInsideNestedScroll(Context context) {
        super(context);
    }

    public NestedExpandableListViewInsideNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two leaves a size that fits the 30 bits of a measure spec, whose top two
        // bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
