/*
 * Wraps the root view of the gluten_pec_activity layout so callers can inflate or adopt it and get
 * it back through getRoot. No child views are looked up, so bind only checks that a root was given
 * and stores it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class GlutenPecActivityBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private GlutenPecActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GlutenPecActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlutenPecActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout parameters, but attaching is left to the
        // flag below; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.gluten_pec_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlutenPecActivityBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is just "rootView",
        // before any binding object exists.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GlutenPecActivityBinding(rootView);
    }
}
