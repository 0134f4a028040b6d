/*
 * Wraps the fond_suppression_cell layout, a RelativeLayout root holding two TextViews bound as
 * btnAnnuler and btnSupprimer. inflate builds the tree and passes its root to bind, which looks up
 * both views under that root and builds the object only if both exist, otherwise throwing with the
 * first missing id.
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

public final class FondSuppressionCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAnnuler;

  @NonNull
  public final TextView btnSupprimer;

  private FondSuppressionCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAnnuler, @NonNull TextView btnSupprimer) {
    this.rootView = rootView;
    this.btnAnnuler = btnAnnuler;
    this.btnSupprimer = btnSupprimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FondSuppressionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FondSuppressionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind to cast; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fond_suppression_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FondSuppressionCellBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // btn_annuler is checked first, so when both views are absent the exception names btn_annuler;
    // btn_supprimer is reported only when btn_annuler exists.
    missingId: {
      id = R.id.btn_annuler;
      TextView btnAnnuler = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnuler == null) {
        break missingId;
      }

      id = R.id.btn_supprimer;
      TextView btnSupprimer = ViewBindings.findChildViewById(rootView, id);
      if (btnSupprimer == null) {
        break missingId;
      }

      // The root is cast here, so a root of another class throws ClassCastException even when both
      // lookups succeeded.
      return new FondSuppressionCellBinding((RelativeLayout) rootView, btnAnnuler, btnSupprimer);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
