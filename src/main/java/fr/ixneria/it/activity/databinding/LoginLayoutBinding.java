/*
 * Holds typed references to the views of the login_layout resource, so callers can reach them
 * without their own id lookups. A binding comes either from inflate, which inflates the layout and
 * can add it to a parent, or from bind on an existing view tree. Both paths end in bind, which
 * looks up eleven child views by id in a fixed order and fails at the first one that is absent.
 * The root must be a RelativeLayout. Every field is set once in the private constructor and never
 * reassigned.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class LoginLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout conteneurBandeaux;

    @NonNull
    public final View fondModalBandeau;

    @NonNull
    public final FrameLayout formsheetContainer;

    @NonNull
    public final LinearLayout groupFranceRelance;

    @NonNull
    public final ImageView logoAmeli;

    @NonNull
    public final ProgressBar progressLoaderSplash;

    @NonNull
    public final Button splashRetryButton;

    @NonNull
    public final RelativeLayout splashScreen;

    @NonNull
    public final TextView splashText;

    @NonNull
    public final TextView splashTextUrlBi;

    @NonNull
    public final RelativeLayout toolbarid;

    /**
     * Private, so instances come only from bind, which passes views it has already found; the
     * constructor itself checks nothing.
     */
    private LoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout conteneurBandeaux,
            @NonNull View fondModalBandeau, @NonNull FrameLayout formsheetContainer,
            @NonNull LinearLayout groupFranceRelance, @NonNull ImageView logoAmeli,
            @NonNull ProgressBar progressLoaderSplash, @NonNull Button splashRetryButton,
            @NonNull RelativeLayout splashScreen, @NonNull TextView splashText, @NonNull TextView splashTextUrlBi,
            @NonNull RelativeLayout toolbarid) {
        this.rootView = rootView;
        this.conteneurBandeaux = conteneurBandeaux;
        this.fondModalBandeau = fondModalBandeau;
        this.formsheetContainer = formsheetContainer;
        this.groupFranceRelance = groupFranceRelance;
        this.logoAmeli = logoAmeli;
        this.progressLoaderSplash = progressLoaderSplash;
        this.splashRetryButton = splashRetryButton;
        this.splashScreen = splashScreen;
        this.splashText = splashText;
        this.splashTextUrlBi = splashTextUrlBi;
        this.toolbarid = toolbarid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // false so that inflate returns the layout's own root, which bind needs, rather than the
        // parent. When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding only if all eleven required views are found; the first absent one stops
     * the search.
     */
    @NonNull
    public static LoginLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error message below names.
        int id;
        // Each failed lookup breaks out of this block. Reaching its end means a view was missing,
        // while success returns from inside it.
        missingId: {
            // id is assigned before each lookup, never after, so it always matches the view being
            // searched; swapping the two lines would make the error name the previous view.
            id = R.id.conteneur_bandeaux;
            RelativeLayout conteneurBandeaux = ViewBindings.findChildViewById(rootView, id);
            if (conteneurBandeaux == null) {
                break missingId;
            }

            id = R.id.fondModalBandeau;
            View fondModalBandeau = ViewBindings.findChildViewById(rootView, id);
            if (fondModalBandeau == null) {
                break missingId;
            }

            id = R.id.formsheet_container;
            FrameLayout formsheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (formsheetContainer == null) {
                break missingId;
            }

            id = R.id.group_france_relance;
            LinearLayout groupFranceRelance = ViewBindings.findChildViewById(rootView, id);
            if (groupFranceRelance == null) {
                break missingId;
            }

            id = R.id.logo_ameli;
            ImageView logoAmeli = ViewBindings.findChildViewById(rootView, id);
            if (logoAmeli == null) {
                break missingId;
            }

            id = R.id.progress_loader_splash;
            ProgressBar progressLoaderSplash = ViewBindings.findChildViewById(rootView, id);
            if (progressLoaderSplash == null) {
                break missingId;
            }

            id = R.id.splash_retry_button;
            Button splashRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (splashRetryButton == null) {
                break missingId;
            }

            id = R.id.splashScreen;
            RelativeLayout splashScreen = ViewBindings.findChildViewById(rootView, id);
            if (splashScreen == null) {
                break missingId;
            }

            id = R.id.splash_text;
            TextView splashText = ViewBindings.findChildViewById(rootView, id);
            if (splashText == null) {
                break missingId;
            }

            id = R.id.splash_text_url_bi;
            TextView splashTextUrlBi = ViewBindings.findChildViewById(rootView, id);
            if (splashTextUrlBi == null) {
                break missingId;
            }

            id = R.id.toolbarid;
            RelativeLayout toolbarid = ViewBindings.findChildViewById(rootView, id);
            if (toolbarid == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes only after every lookup succeeds, so a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new LoginLayoutBinding((RelativeLayout) rootView, conteneurBandeaux, fondModalBandeau,
                    formsheetContainer, groupFranceRelance, logoAmeli, progressLoaderSplash, splashRetryButton,
                    splashScreen, splashText, splashTextUrlBi, toolbarid);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // splash_text is absent, the search stops after splashScreen was found, and the message
        // ends with the full name of splash_text.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, since every field is marked @NonNull and callers do
        // not null-check them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
