/*
 * Binds the conditions layout to eight child views: six RelativeLayout rows, a divider View and a
 * TextView. inflate creates the tree and passes its root to bind. bind walks the ids in a fixed
 * order, stops at the first absent view and throws a NullPointerException that names it. Callers
 * reach the rows only through this instance's final fields, after a complete bind.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aideAccessibilite;

  @NonNull
  public final RelativeLayout cgu;

  @NonNull
  public final RelativeLayout didacticiel;

  @NonNull
  public final RelativeLayout licences;

  @NonNull
  public final RelativeLayout recoSecurite;

  /**
   * Declared as plain View, so any view class carrying the topDivider id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  /**
   * version is the RelativeLayout row and versionText is a separate TextView; each is looked up
   * independently, and both must be present.
   */
  @NonNull
  public final RelativeLayout version;

  @NonNull
  public final TextView versionText;

  /**
   * Every child parameter except versionText is a RelativeLayout or a View, so the compiler cannot
   * catch a swapped argument. Only the order of the constructor call in bind keeps each field on
   * its own view.
   */
  private ConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aideAccessibilite, @NonNull RelativeLayout cgu,
      @NonNull RelativeLayout didacticiel, @NonNull RelativeLayout licences,
      @NonNull RelativeLayout recoSecurite, @NonNull View topDivider,
      @NonNull RelativeLayout version, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.aideAccessibilite = aideAccessibilite;
    this.cgu = cgu;
    this.didacticiel = didacticiel;
    this.licences = licences;
    this.recoSecurite = recoSecurite;
    this.topDivider = topDivider;
    this.version = version;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root, not parent, is returned and bound; attaching happens below,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. Example: if both cgu and licences are missing, only cgu is
      // reported, because the block exits before licences is tried.
      id = R.id.aideAccessibilite;
      RelativeLayout aideAccessibilite = ViewBindings.findChildViewById(rootView, id);
      if (aideAccessibilite == null) {
        break missingId;
      }

      id = R.id.cgu;
      RelativeLayout cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.didacticiel;
      RelativeLayout didacticiel = ViewBindings.findChildViewById(rootView, id);
      if (didacticiel == null) {
        break missingId;
      }

      id = R.id.licences;
      RelativeLayout licences = ViewBindings.findChildViewById(rootView, id);
      if (licences == null) {
        break missingId;
      }

      id = R.id.recoSecurite;
      RelativeLayout recoSecurite = ViewBindings.findChildViewById(rootView, id);
      if (recoSecurite == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.version;
      RelativeLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ConditionsBinding((RelativeLayout) rootView, aideAccessibilite, cgu, didacticiel,
          licences, recoSecurite, topDivider, version, versionText);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
