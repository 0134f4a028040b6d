/*
 * Vertical section whose first child always stays visible, while setExpanded shows or hides every
 * later child together. animateTo does the same and fades the content in.
 */
package fr.ixneria.it.widget.expandableRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One section of an ExpandableRecyclerView: its first child is the header, the others show only
 * while the section is expanded. itemId 0 means collapsed.
 */
public class ExpandableItemView extends LinearLayout {
    public long itemId;
    public boolean animated = true;
    public boolean expanded;

    public ExpandableItemView(Context context) {
        this(context, null);
    }

    public ExpandableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean value) {
        expanded = value;
        // Starts at 1 so the header is never hidden.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    /** Expands or collapses with a fade of the content. */
    public void animateTo(boolean value) {
        setExpanded(value);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Expanding starts the children at alpha 0 and animates them to 1 over 200 ms.
            // Collapsing has already hidden them, so nothing visible fades.
            child.setAlpha(value ? 0f : 1f);
            child.animate().alpha(1f).setDuration(200).start();
        }
    }
}
