/*
 * Exposes the views of R.layout.fragment_web_view through typed fields: a toolbar container, a
 * toolbar, a close image, a title, and a WebView. inflate creates the tree and passes it to bind.
 * bind finds the five children in order and builds an instance only when all exist. The root is
 * held as a ConstraintLayout and returned by getRoot. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

// Méthodes auto-générées par ViewBinding
public final class FragmentWebViewBinding implements ViewBinding {
    /**
     * The whole tree's root; toolbarGlutenLayout is a ConstraintLayout too, but it is a child
     * found by id, not the value getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout toolbarGlutenLayout;
    @NonNull
    public final Toolbar toolbarGlutenWebview;
    /**
     * Typed as ImageView, so the view with id toolbarlayout_close_button may be an ImageView or
     * any subclass; the binding adds no click handling.
     */
    @NonNull
    public final ImageView toolbarlayoutCloseButton;
    @NonNull
    public final TextView toolbarlayoutTitle;
    /**
     * Read from R.id.webViewKotlin; the id has the same spelling as the field, unlike the
     * underscore ids of the other four views.
     */
    @NonNull
    public final WebView webViewKotlin;

    private FragmentWebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout toolbarGlutenLayout, @NonNull Toolbar toolbarGlutenWebview,
            @NonNull ImageView toolbarlayoutCloseButton, @NonNull TextView toolbarlayoutTitle,
            @NonNull WebView webViewKotlin
    ) {
        this.rootView = rootView;
        this.toolbarGlutenLayout = toolbarGlutenLayout;
        this.toolbarGlutenWebview = toolbarGlutenWebview;
        this.toolbarlayoutCloseButton = toolbarlayoutCloseButton;
        this.toolbarlayoutTitle = toolbarlayoutTitle;
        this.webViewKotlin = webViewKotlin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for LayoutParams; addView does the attaching, so attachToParent
     * true requires a non-null parent.
     */
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the throw it holds the id that was not
        // found.
        int id;
        id = R.id.toolbar_gluten_layout;
        ConstraintLayout toolbarGlutenLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarGlutenLayout != null) {
            id = R.id.toolbar_gluten_webview;
            Toolbar toolbarGlutenWebview = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGlutenWebview != null) {
                id = R.id.toolbarlayout_close_button;
                ImageView toolbarlayoutCloseButton = ViewBindings.findChildViewById(rootView, id);
                if (toolbarlayoutCloseButton != null) {
                    id = R.id.toolbarlayout_title;
                    TextView toolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarlayoutTitle != null) {
                        id = R.id.webViewKotlin;
                        WebView webViewKotlin = ViewBindings.findChildViewById(rootView, id);
                        if (webViewKotlin != null) {
                            // Every lookup returned a view; rootView is cast to ConstraintLayout,
                            // which throws ClassCastException if the layout's top element is
                            // another class.
                            return new FragmentWebViewBinding((ConstraintLayout) rootView, toolbarGlutenLayout,
                                    toolbarGlutenWebview, toolbarlayoutCloseButton, toolbarlayoutTitle,
                                    webViewKotlin);
                        }
                    }
                }
            }
        }
        // Example: if toolbar_gluten_layout and toolbar_gluten_webview are found but
        // toolbarlayout_close_button is not, id equals R.id.toolbarlayout_close_button and its
        // resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
