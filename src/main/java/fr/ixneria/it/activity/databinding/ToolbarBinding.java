/*
 * Holds typed references to the views of the toolbar layout so callers can reach them without
 * repeated lookups. Callers get an instance from an inflate overload, which inflates
 * R.layout.toolbar and passes its root to bind, or by calling bind directly on a view tree that
 * already exists. bind looks up fourteen required children by id in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws, naming the first missing id. The
 * root must be a Toolbar, and it is exposed both through getRoot and through the toolbar field.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ToolbarBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object as the public toolbar
     * field, since bind fills both from one cast.
     */
    @NonNull
    private final Toolbar rootView;

    /**
     * Like every public view field here, set once in the constructor; bind only constructs after
     * each lookup returned non-null, so none of them is null.
     */
    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final RelativeLayout dashboardToolbar;

    @NonNull
    public final FrameLayout frameGenericOptionButton;

    @NonNull
    public final ImageButton genericBackButton;

    @NonNull
    public final Button genericCancelButton;

    @NonNull
    public final Button genericOptionButton;

    @NonNull
    public final RelativeLayout genericToolbar;

    @NonNull
    public final ImageButton logOutButton;

    @NonNull
    public final RelativeLayout messagerieButton;

    @NonNull
    public final ImageView messagerieIcone;

    @NonNull
    public final TextView messagesNombre;

    @NonNull
    public final ImageView notificationIcone;

    @NonNull
    public final RelativeLayout notificationsButton;

    @NonNull
    public final TextView notificationsNombre;

    /**
     * Not found by id: bind fills it by casting the root, so it refers to the same Toolbar as
     * rootView.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView actionBarTitle,
                           @NonNull RelativeLayout dashboardToolbar,
                           @NonNull FrameLayout frameGenericOptionButton,
                           @NonNull ImageButton genericBackButton,
                           @NonNull Button genericCancelButton, @NonNull Button genericOptionButton,
                           @NonNull RelativeLayout genericToolbar, @NonNull ImageButton logOutButton,
                           @NonNull RelativeLayout messagerieButton,
                           @NonNull ImageView messagerieIcone, @NonNull TextView messagesNombre,
                           @NonNull ImageView notificationIcone,
                           @NonNull RelativeLayout notificationsButton,
                           @NonNull TextView notificationsNombre, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionBarTitle = actionBarTitle;
        this.dashboardToolbar = dashboardToolbar;
        this.frameGenericOptionButton = frameGenericOptionButton;
        this.genericBackButton = genericBackButton;
        this.genericCancelButton = genericCancelButton;
        this.genericOptionButton = genericOptionButton;
        this.genericToolbar = genericToolbar;
        this.logOutButton = logOutButton;
        this.messagerieButton = messagerieButton;
        this.messagerieIcone = messagerieIcone;
        this.messagesNombre = messagesNombre;
        this.notificationIcone = notificationIcone;
        this.notificationsButton = notificationsButton;
        this.notificationsNombre = notificationsNombre;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the inflater has no container from which to build
     * layout params for the root.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Always passes false to the inflater so that attaching is done here with addView; passing
        // parent still lets the inflater build matching layout params. When attachToParent is
        // true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not it was attached, the new root goes through the same checks as any
        // caller-supplied view.
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed and can be named in the exception.
        int id;
        // Each step stores the id and then looks it up. The first null result jumps past the
        // return to the throw, skipping the remaining lookups, so only the earliest missing view
        // in this order is reported. For example, a layout lacking both logOutButton and
        // messagesNombre reports logOutButton.
        missingId: {
            id = R.id.actionBarTitle;
            TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitle == null) {
                break missingId;
            }

            id = R.id.dashboard_toolbar;
            RelativeLayout dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dashboardToolbar == null) {
                break missingId;
            }

            id = R.id.frame_generic_option_button;
            FrameLayout frameGenericOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (frameGenericOptionButton == null) {
                break missingId;
            }

            id = R.id.generic_back_button;
            ImageButton genericBackButton = ViewBindings.findChildViewById(rootView, id);
            if (genericBackButton == null) {
                break missingId;
            }

            id = R.id.generic_cancel_button;
            Button genericCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (genericCancelButton == null) {
                break missingId;
            }

            id = R.id.generic_option_button;
            Button genericOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (genericOptionButton == null) {
                break missingId;
            }

            id = R.id.generic_toolbar;
            RelativeLayout genericToolbar = ViewBindings.findChildViewById(rootView, id);
            if (genericToolbar == null) {
                break missingId;
            }

            id = R.id.logOutButton;
            ImageButton logOutButton = ViewBindings.findChildViewById(rootView, id);
            if (logOutButton == null) {
                break missingId;
            }

            id = R.id.messagerieButton;
            RelativeLayout messagerieButton = ViewBindings.findChildViewById(rootView, id);
            if (messagerieButton == null) {
                break missingId;
            }

            id = R.id.messagerieIcone;
            ImageView messagerieIcone = ViewBindings.findChildViewById(rootView, id);
            if (messagerieIcone == null) {
                break missingId;
            }

            id = R.id.messagesNombre;
            TextView messagesNombre = ViewBindings.findChildViewById(rootView, id);
            if (messagesNombre == null) {
                break missingId;
            }

            id = R.id.notificationIcone;
            ImageView notificationIcone = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcone == null) {
                break missingId;
            }

            id = R.id.notificationsButton;
            RelativeLayout notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.notificationsNombre;
            TextView notificationsNombre = ViewBindings.findChildViewById(rootView, id);
            if (notificationsNombre == null) {
                break missingId;
            }

            // The root itself is taken by cast rather than by lookup; a root that is not a Toolbar
            // throws ClassCastException here instead of the missing-view exception.
            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarBinding((Toolbar) rootView, actionBarTitle, dashboardToolbar,
                    frameGenericOptionButton, genericBackButton, genericCancelButton,
                    genericOptionButton, genericToolbar, logOutButton, messagerieButton,
                    messagerieIcone, messagesNombre, notificationIcone, notificationsButton,
                    notificationsNombre, toolbar);
        }
        // Converts the numeric id into its full resource name, in the form package:id/entry, so
        // the message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying that name, for example, ending in
        // id/generic_toolbar when that lookup was the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
