/*
 * Binds the choix_creneau_rdv_fragment_layout layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up eight child views by ID, checks
 * that each one exists and hands them, with the root, to the private constructor. The resulting
 * object keeps fixed references, so callers reach the views through its fields rather than by
 * repeated lookups. If any of the eight IDs is absent, bind throws instead of returning a partly
 * filled binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView;

public final class ChoixCreneauRdvFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnPlusDeDispoRdv;

  @NonNull
  public final Button btnValiderLeCreneauRdv;

  @NonNull
  public final ExpandableRecyclerView expandableRecyclerView;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView labelIndicatifSelectionCreneau;

  @NonNull
  public final TextView noAvailabilityText;

  @NonNull
  public final RelativeLayout viewIndicatifSelectionCreneau;

  /**
   * Private, so bind is the only way to build an instance, which is what guarantees that every
   * field is non-null.
   */
  private ChoixCreneauRdvFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull Button btnPlusDeDispoRdv,
      @NonNull Button btnValiderLeCreneauRdv, @NonNull ExpandableRecyclerView expandableRecyclerView,
      @NonNull NestedScrollView formulaireScroll,
      @NonNull TextView labelIndicatifSelectionCreneau, @NonNull TextView noAvailabilityText,
      @NonNull RelativeLayout viewIndicatifSelectionCreneau) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnPlusDeDispoRdv = btnPlusDeDispoRdv;
    this.btnValiderLeCreneauRdv = btnValiderLeCreneauRdv;
    this.expandableRecyclerView = expandableRecyclerView;
    this.formulaireScroll = formulaireScroll;
    this.labelIndicatifSelectionCreneau = labelIndicatifSelectionCreneau;
    this.noAvailabilityText = noAvailabilityText;
    this.viewIndicatifSelectionCreneau = viewIndicatifSelectionCreneau;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoixCreneauRdvFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoixCreneauRdvFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Here parent only supplies layout
    // parameters and the addView below does the attaching, so inflate returns the layout root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.choix_creneau_rdv_fragment_layout, parent, false);
    // Passing attachToParent as true with a null parent fails here, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoixCreneauRdvFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // missing view. Example: if bottomView is found but btn_plus_de_dispo_rdv is not, the second
    // check breaks with id = R.id.btn_plus_de_dispo_rdv, and the remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_plus_de_dispo_rdv;
      Button btnPlusDeDispoRdv = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusDeDispoRdv == null) {
        break missingId;
      }

      id = R.id.btn_valider_le_creneau_rdv;
      Button btnValiderLeCreneauRdv = ViewBindings.findChildViewById(rootView, id);
      if (btnValiderLeCreneauRdv == null) {
        break missingId;
      }

      id = R.id.expandableRecyclerView;
      ExpandableRecyclerView expandableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecyclerView == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.label_indicatif_selection_creneau;
      TextView labelIndicatifSelectionCreneau = ViewBindings.findChildViewById(rootView, id);
      if (labelIndicatifSelectionCreneau == null) {
        break missingId;
      }

      id = R.id.noAvailabilityText;
      TextView noAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (noAvailabilityText == null) {
        break missingId;
      }

      id = R.id.view_indicatif_selection_creneau;
      RelativeLayout viewIndicatifSelectionCreneau = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatifSelectionCreneau == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ChoixCreneauRdvFragmentLayoutBinding((ConstraintLayout) rootView, bottomView,
          btnPlusDeDispoRdv, btnValiderLeCreneauRdv, expandableRecyclerView, formulaireScroll,
          labelIndicatifSelectionCreneau, noAvailabilityText, viewIndicatifSelectionCreneau);
    }
    // Converts the numeric ID into its package:type/name resource name, so the exception message
    // identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
