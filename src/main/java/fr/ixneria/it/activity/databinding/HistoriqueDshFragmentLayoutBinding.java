/*
 * Inflates or adopts the historique_dsh_fragment_layout layout and keeps a reference to its one
 * RecyclerView. Both inflate overloads pass the tree to bind. bind fails with the missing id's
 * name if the RecyclerView is absent, and casts the root to RelativeLayout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class HistoriqueDshFragmentLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child bound, so callers reach the list through this field and not through
     * findViewById.
     */
    @NonNull
    public final RecyclerView listViewHistoriqueDSH;

    private HistoriqueDshFragmentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView listViewHistoriqueDSH) {
        this.rootView = rootView;
        this.listViewHistoriqueDSH = listViewHistoriqueDSH;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoriqueDshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoriqueDshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is left to the flag below,
        // which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.historique_dsh_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoriqueDshFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With just one lookup, breaking out always reports list_view_historique_DSH.
            id = R.id.list_view_historique_DSH;
            RecyclerView listViewHistoriqueDSH = ViewBindings.findChildViewById(rootView, id);
            if (listViewHistoriqueDSH == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new HistoriqueDshFragmentLayoutBinding((RelativeLayout) rootView,
                    listViewHistoriqueDSH);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
