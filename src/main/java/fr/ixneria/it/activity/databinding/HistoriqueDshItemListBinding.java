/*
 * Inflates or adopts the historique_dsh_item_list layout and keeps references to its two
 * TextViews. The inflate overloads end in bind. bind looks up both children by id, throws naming
 * the first one missing, and casts the root to LinearLayout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class HistoriqueDshItemListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView telechargerDsh;

    @NonNull
    public final TextView textViewDatesDSH;

    private HistoriqueDshItemListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView telechargerDsh, @NonNull TextView textViewDatesDSH) {
        this.rootView = rootView;
        this.telechargerDsh = telechargerDsh;
        this.textViewDatesDSH = textViewDatesDSH;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller places getRoot in a container itself.
     */
    @NonNull
    public static HistoriqueDshItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoriqueDshItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the view is added only by the branch below, and only when parent
        // is non-null.
        View root = inflater.inflate(R.layout.historique_dsh_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoriqueDshItemListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searched first, so if both children are missing the error names telecharger_dsh and
            // textView_dates_DSH is never searched.
            id = R.id.telecharger_dsh;
            TextView telechargerDsh = ViewBindings.findChildViewById(rootView, id);
            if (telechargerDsh == null) {
                break missingId;
            }

            id = R.id.textView_dates_DSH;
            TextView textViewDatesDSH = ViewBindings.findChildViewById(rootView, id);
            if (textViewDatesDSH == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new HistoriqueDshItemListBinding((LinearLayout) rootView, telechargerDsh,
                    textViewDatesDSH);
        }
        // getResourceName turns the id left by the break into its resource name for the message,
        // for example one ending in id/textView_dates_DSH.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
