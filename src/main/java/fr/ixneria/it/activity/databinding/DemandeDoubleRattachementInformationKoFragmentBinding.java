/*
 * Binds the demande_double_rattachement_information_ko_fragment layout, whose root is a
 * ConstraintLayout, to its one required TextView. inflate builds the tree and passes its root to
 * bind. bind looks up R.id.textViewTitreRattachement, the same id the NestedScrollView-rooted
 * information fragment binding uses, and throws a NullPointerException naming it when it is
 * missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeDoubleRattachementInformationKoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTitreRattachement;

  private DemandeDoubleRattachementInformationKoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTitreRattachement) {
    this.rootView = rootView;
    this.textViewTitreRattachement = textViewTitreRattachement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeDoubleRattachementInformationKoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; attaching happens before bind, so a failing
   * bind still leaves root in parent.
   */
  @NonNull
  public static DemandeDoubleRattachementInformationKoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_double_rattachement_information_ko_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeDoubleRattachementInformationKoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textViewTitreRattachement;
      TextView textViewTitreRattachement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitreRattachement == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after the TextView is found; passing a root of
      // another class throws ClassCastException here.
      return new DemandeDoubleRattachementInformationKoFragmentBinding((ConstraintLayout) rootView,
          textViewTitreRattachement);
    }
    // getResourceName gives the package:id/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
