/*
 * Binds the demande_double_rattachement_information_fragment layout, a NestedScrollView root
 * holding one required TextView found by id. inflate builds the tree and hands its root to bind.
 * bind throws a NullPointerException naming textViewTitreRattachement if that view is absent, and
 * otherwise wraps both views.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeDoubleRattachementInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView textViewTitreRattachement;

  private DemandeDoubleRattachementInformationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textViewTitreRattachement) {
    this.rootView = rootView;
    this.textViewTitreRattachement = textViewTitreRattachement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeDoubleRattachementInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it; the
   * inflater itself never attaches, so it returns the layout root.
   */
  @NonNull
  public static DemandeDoubleRattachementInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_double_rattachement_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeDoubleRattachementInformationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only leave id as R.id.textViewTitreRattachement; the cast
    // of rootView to NestedScrollView comes after it, so a root of another class fails with
    // ClassCastException only once the TextView is found.
    missingId: {
      id = R.id.textViewTitreRattachement;
      TextView textViewTitreRattachement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitreRattachement == null) {
        break missingId;
      }

      return new DemandeDoubleRattachementInformationFragmentBinding((NestedScrollView) rootView,
          textViewTitreRattachement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
