/*
 * Holds the three views of a suggestion row: inflate creates the row from its layout, bind finds
 * the label and the divider under the root, and getRoot returns the LinearLayout root. bind throws
 * as soon as a required child is absent.
 */
package app.suggest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of one row of the suggestion list (layout list_item_suggestion_adapter).
 */
public final class ListItemSuggestionAdapterBinding implements ViewBinding {
    public final LinearLayout suggestionItem;
    public final TextView itemLibelle;
    public final View dividerView;

    private ListItemSuggestionAdapterBinding(LinearLayout suggestionItem, TextView itemLibelle, View dividerView) {
        this.suggestionItem = suggestionItem;
        this.itemLibelle = itemLibelle;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return suggestionItem;
    }

    public static ListItemSuggestionAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root gets layout params from it, but the row is not
        // attached here; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.list_item_suggestion_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemSuggestionAdapterBinding bind(View root) {
        // id always holds the view being looked up, so the exception below names the first one
        // missing: the label when both are absent.
        int id = R.id.item_libelle;
        TextView itemLibelle = ViewBindings.findChildViewById(root, id);
        if (itemLibelle != null) {
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(root, id);
            if (dividerView != null) {
                // The root is cast to LinearLayout; a layout with another root type throws
                // ClassCastException here.
                return new ListItemSuggestionAdapterBinding((LinearLayout) root, itemLibelle, dividerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
