/*
 * Bare pair of a RecyclerView and its alignment; both fields are public and null until set.
 */
package gluten.click;

import androidx.recyclerview.widget.RecyclerView;

import align.Alignment;

/**
 * A clickable horizontal list: its RecyclerView and the side its items snap to. app.base.LayoutListener
 * (kind 3) offsets the first item by the item width unless the alignment is START.
 */
public class ClickRecycler {
    public RecyclerView recyclerView;
    public Alignment alignment;
}
