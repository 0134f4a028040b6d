/*
 * Binds the demande_double_rattachement_selection_enfant_fragment layout, whose root is a
 * RelativeLayout, to a ListView and a TextView found by id. inflate builds the tree and passes its
 * root to bind. bind looks up liste_assures first and text_choix_assure_enfant second, and builds
 * the binding only if both exist; otherwise a NullPointerException names the first one missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeDoubleRattachementSelectionEnfantFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the ListView itself is bound; this binding sets no adapter or items on it.
   */
  @NonNull
  public final ListView listeAssures;

  @NonNull
  public final TextView textChoixAssureEnfant;

  private DemandeDoubleRattachementSelectionEnfantFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listeAssures, @NonNull TextView textChoixAssureEnfant) {
    this.rootView = rootView;
    this.listeAssures = listeAssures;
    this.textChoixAssureEnfant = textChoixAssureEnfant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeDoubleRattachementSelectionEnfantFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; the inflater is told not to attach, so it
   * returns the layout root for bind to cast.
   */
  @NonNull
  public static DemandeDoubleRattachementSelectionEnfantFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_double_rattachement_selection_enfant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeDoubleRattachementSelectionEnfantFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If liste_assures is missing, the break leaves id on it and the text lookup never runs, so
    // only that id is reported even when both views are absent.
    missingId: {
      id = R.id.liste_assures;
      ListView listeAssures = ViewBindings.findChildViewById(rootView, id);
      if (listeAssures == null) {
        break missingId;
      }

      id = R.id.text_choix_assure_enfant;
      TextView textChoixAssureEnfant = ViewBindings.findChildViewById(rootView, id);
      if (textChoixAssureEnfant == null) {
        break missingId;
      }

      return new DemandeDoubleRattachementSelectionEnfantFragmentBinding((RelativeLayout) rootView,
          listeAssures, textChoixAssureEnfant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
