/*
 * Binds affichage_html_generique_layout, a RelativeLayout root with a Button, a FrameLayout, a
 * RelativeLayout, a WebView and the web_view_progress_bar view. That last view is exposed as a
 * ProgressDialogLayoutBinding, built by passing the found view to that class's bind, so this
 * binding nests another. Both inflate overloads end in bind, which checks the five ids in field
 * order and throws for the first one absent. The immutable holder is created only when all five
 * are present.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class AffichageHtmlGeneriqueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEndView;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final WebView webView;

  /**
   * Not a view but a second binding over the web_view_progress_bar subtree; callers go through it
   * to reach that subtree.
   */
  @NonNull
  public final ProgressDialogLayoutBinding webViewProgressBar;

  private AffichageHtmlGeneriqueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEndView, @NonNull FrameLayout customViewContainer,
      @NonNull RelativeLayout layoutToolbar, @NonNull WebView webView,
      @NonNull ProgressDialogLayoutBinding webViewProgressBar) {
    this.rootView = rootView;
    this.btnEndView = btnEndView;
    this.customViewContainer = customViewContainer;
    this.layoutToolbar = layoutToolbar;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichageHtmlGeneriqueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichageHtmlGeneriqueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root of this layout, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.affichage_html_generique_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichageHtmlGeneriqueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_end_view;
      Button btnEndView = ViewBindings.findChildViewById(rootView, id);
      if (btnEndView == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_progress_bar;
      // Typed as a plain View because it is handed on to ProgressDialogLayoutBinding.bind rather
      // than stored directly.
      View webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }
      // This nested bind runs only after the null check above; any exception it throws propagates
      // out of this method without reaching the missingId handling.
      ProgressDialogLayoutBinding binding_webViewProgressBar = ProgressDialogLayoutBinding.bind(webViewProgressBar);

      return new AffichageHtmlGeneriqueLayoutBinding((RelativeLayout) rootView, btnEndView,
          customViewContainer, layoutToolbar, webView, binding_webViewProgressBar);
    }
    // id still holds the last value set before the break: for example R.id.web_view when the
    // button, container and toolbar were found but the WebView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
