/*
 * Binds demandes_suiviaat_layout: a RelativeLayout root holding another RelativeLayout, a TextView
 * and a NestedExpandableListViewInsideNestedScroll. inflate produces the view tree and passes it
 * to bind, which resolves the three children in declaration order and stores them in public final
 * fields; the root stays private behind getRoot. If any child cannot be found, bind stops at the
 * first gap and throws a NullPointerException naming it.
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
import fr.ixneria.it.widget.NestedExpandableListViewInsideNestedScroll;

public final class DemandesSuiviaatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blocTxtPresentation;

  @NonNull
  public final NestedExpandableListViewInsideNestedScroll listeCellulesSuiviAAT;

  @NonNull
  public final TextView suiviAatTxtPresentation;

  private DemandesSuiviaatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blocTxtPresentation,
      @NonNull NestedExpandableListViewInsideNestedScroll listeCellulesSuiviAAT,
      @NonNull TextView suiviAatTxtPresentation) {
    this.rootView = rootView;
    this.blocTxtPresentation = blocTxtPresentation;
    this.listeCellulesSuiviAAT = listeCellulesSuiviAAT;
    this.suiviAatTxtPresentation = suiviAatTxtPresentation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandesSuiviaatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandesSuiviaatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demandes_suiviaat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandesSuiviaatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout blocTxtPresentation = ViewBindings.findChildViewById(rootView, R.id.bloc_txt_presentation);
      if (blocTxtPresentation == null) {
        id = R.id.bloc_txt_presentation;
        break missingId;
      }

      // The generic lookup is typed to the custom list class. A view with this ID but of another
      // class fails with a ClassCastException at this assignment instead of coming back as null.
      NestedExpandableListViewInsideNestedScroll listeCellulesSuiviAAT = ViewBindings.findChildViewById(rootView, R.id.listeCellulesSuiviAAT);
      if (listeCellulesSuiviAAT == null) {
        id = R.id.listeCellulesSuiviAAT;
        break missingId;
      }

      TextView suiviAatTxtPresentation = ViewBindings.findChildViewById(rootView, R.id.suivi_aat_txt_presentation);
      if (suiviAatTxtPresentation == null) {
        id = R.id.suivi_aat_txt_presentation;
        break missingId;
      }

      // Only reached once all three lookups succeed, so every field of the new binding is
      // non-null.
      return new DemandesSuiviaatLayoutBinding((RelativeLayout) rootView, blocTxtPresentation,
          listeCellulesSuiviAAT, suiviAatTxtPresentation);
    }
    // id holds the ID whose lookup failed, since each break sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
