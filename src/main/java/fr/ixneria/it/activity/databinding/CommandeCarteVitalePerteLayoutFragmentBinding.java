/*
 * Binds the commande_carte_vitale_perte_layout_fragment layout to its two named children, a
 * NestedScrollView and a LinearLayout. inflate builds the tree and passes its root to bind. bind
 * looks up ccv_scrollView and then contenuLayout, and throws a NullPointerException naming the
 * first id it does not find. A root that is not a RelativeLayout fails on the cast instead.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CommandeCarteVitalePerteLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView ccvScrollView;

  @NonNull
  public final LinearLayout contenuLayout;

  private CommandeCarteVitalePerteLayoutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView ccvScrollView, @NonNull LinearLayout contenuLayout) {
    this.rootView = rootView;
    this.ccvScrollView = ccvScrollView;
    this.contenuLayout = contenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandeCarteVitalePerteLayoutFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandeCarteVitalePerteLayoutFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so root, not parent, is what gets bound; parent only supplies
    // layout params until it is explicitly added below.
    View root = inflater.inflate(R.layout.commande_carte_vitale_perte_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandeCarteVitalePerteLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id name matches the scroll view in the carte vitale fragment binding, but the search
      // runs only under this layout's root.
      id = R.id.ccv_scrollView;
      NestedScrollView ccvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ccvScrollView == null) {
        break missingId;
      }

      id = R.id.contenuLayout;
      LinearLayout contenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (contenuLayout == null) {
        break missingId;
      }

      // Both children have been found by this point, so only the cast of the root can still fail.
      return new CommandeCarteVitalePerteLayoutFragmentBinding((RelativeLayout) rootView,
          ccvScrollView, contenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
