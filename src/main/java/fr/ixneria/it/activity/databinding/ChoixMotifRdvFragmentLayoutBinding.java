/*
 * Binds the choix_motif_rdv_fragment_layout layout. inflate builds the tree and forwards its root
 * to bind, which finds five child views by ID and requires each one to be present. bind then
 * stores them, with the ConstraintLayout root, in final fields through the private constructor. A
 * missing ID ends in an exception naming that view, instead of a binding with null fields.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ChoixMotifRdvFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnValiderLeMotifRdv;

  @NonNull
  public final TextView labelChampObligatoire;

  @NonNull
  public final TextView labelIndicatifSelectionMotif;

  @NonNull
  public final TextView labelSelectionMotif;

  /**
   * Held as a bare RecyclerView; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView listeDesMotifsRdv;

  private ChoixMotifRdvFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnValiderLeMotifRdv, @NonNull TextView labelChampObligatoire,
      @NonNull TextView labelIndicatifSelectionMotif, @NonNull TextView labelSelectionMotif,
      @NonNull RecyclerView listeDesMotifsRdv) {
    this.rootView = rootView;
    this.btnValiderLeMotifRdv = btnValiderLeMotifRdv;
    this.labelChampObligatoire = labelChampObligatoire;
    this.labelIndicatifSelectionMotif = labelIndicatifSelectionMotif;
    this.labelSelectionMotif = labelSelectionMotif;
    this.listeDesMotifsRdv = listeDesMotifsRdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoixMotifRdvFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoixMotifRdvFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never handed to the inflater for attaching. Only the explicit addView below
    // attaches, and only when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.choix_motif_rdv_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoixMotifRdvFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is written to id just before each lookup, so when a check breaks, id holds the ID
    // that failed. Lookups stop at the first missing view; for example, a missing
    // label_champ_obligatoire leaves the last three unchecked.
    missingId: {
      id = R.id.btn_valider_le_motif_rdv;
      Button btnValiderLeMotifRdv = ViewBindings.findChildViewById(rootView, id);
      if (btnValiderLeMotifRdv == null) {
        break missingId;
      }

      id = R.id.label_champ_obligatoire;
      TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (labelChampObligatoire == null) {
        break missingId;
      }

      id = R.id.label_indicatif_selection_motif;
      TextView labelIndicatifSelectionMotif = ViewBindings.findChildViewById(rootView, id);
      if (labelIndicatifSelectionMotif == null) {
        break missingId;
      }

      id = R.id.label_selection_motif;
      TextView labelSelectionMotif = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectionMotif == null) {
        break missingId;
      }

      id = R.id.liste_des_motifs_rdv;
      RecyclerView listeDesMotifsRdv = ViewBindings.findChildViewById(rootView, id);
      if (listeDesMotifsRdv == null) {
        break missingId;
      }

      // Runs only when all five views were found; rootView must be a ConstraintLayout, or the cast
      // throws.
      return new ChoixMotifRdvFragmentLayoutBinding((ConstraintLayout) rootView,
          btnValiderLeMotifRdv, labelChampObligatoire, labelIndicatifSelectionMotif,
          labelSelectionMotif, listeDesMotifsRdv);
    }
    // Resolves the failing ID to its resource name, so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
