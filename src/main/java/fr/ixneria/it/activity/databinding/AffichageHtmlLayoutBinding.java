/*
 * Binds affichage_html_layout, a LinearLayout root whose only required child is the cguWeb
 * WebView. inflate creates the tree and defers to bind. bind returns the holder once cgu_web is
 * found and otherwise throws a NullPointerException naming that id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class AffichageHtmlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cguWeb;

  private AffichageHtmlLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView cguWeb) {
    this.rootView = rootView;
    this.cguWeb = cguWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichageHtmlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichageHtmlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the result is the layout root; attaching is done separately
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.affichage_html_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichageHtmlLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cgu_web;
      WebView cguWeb = ViewBindings.findChildViewById(rootView, id);
      if (cguWeb == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; with a single lookup, any missing-view error
      // can only name cgu_web.
      return new AffichageHtmlLayoutBinding((LinearLayout) rootView, cguWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
