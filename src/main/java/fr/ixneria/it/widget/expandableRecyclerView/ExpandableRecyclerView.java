/*
 * Vertical list of expandable sections: callers pass the sections and an item callback, and each
 * call installs an ExpandableAdapter built from them.
 */
package fr.ixneria.it.widget.expandableRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.expandable.ExpandableAdapter;
import kotlin.jvm.functions.Function1;

/**
 * List of sections that open and close: each section is a header (ExpandableItemView) over its
 * own list of items; picking an item is handed to the callback.
 */
public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context) {
        this(context, null);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayoutManager is vertical by default, so the sections stack top to bottom.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setSections(List<?> sections, Function1<Object, ?> onItemSelected) {
        // Each call installs a new adapter, so the previous adapter and the sections it held are
        // replaced.
        setAdapter(new ExpandableAdapter(sections, onItemSelected));
    }

    public static void bindSections(ExpandableRecyclerView view, List<?> sections, Function1<Object, ?> onItemSelected) {
        view.setSections(sections, onItemSelected);
    }
}
