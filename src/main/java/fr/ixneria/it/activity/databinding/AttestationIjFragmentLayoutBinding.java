/*
 * Binds attestation_ij_fragment_layout to its RelativeLayout root and fourteen typed child views.
 * These include a RadioGroup, three RadioButtons, two ChampSaisieDate fields with TextView labels,
 * a Button, a VueMentionsComplementaires and a NestedScrollView. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or they call bind directly on a root
 * that is already inflated. bind looks up each child by id in a fixed order and builds the binding
 * only after all fourteen are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.VueMentionsComplementaires;

public final class AttestationIjFragmentLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blocChoixDate;

  @NonNull
  public final Button btnValiderDemandeIJ;

  /**
   * This field and the other two RadioButton fields are bound one by one. bind does not check that
   * they sit inside radioGroupBlocAnnees.
   */
  @NonNull
  public final RadioButton choixAnneeEnCoursIJ;

  @NonNull
  public final RadioButton choixAnneeMoins1IJ;

  /**
   * choixDateDebutIJ and choixDateFinIJ share a type, so their ids being swapped in the layout
   * would still bind without error. Only the id decides which field gets which view.
   */
  @NonNull
  public final ChampSaisieDate choixDateDebutIJ;

  @NonNull
  public final ChampSaisieDate choixDateFinIJ;

  @NonNull
  public final RelativeLayout contenuIJScrollable;

  /**
   * libelleAu and libelleDu are both TextViews, so, as with the two date fields, only their ids
   * keep them apart.
   */
  @NonNull
  public final TextView libelleAu;

  @NonNull
  public final TextView libelleDu;

  @NonNull
  public final VueMentionsComplementaires mentionsComplementaires;

  @NonNull
  public final RadioButton radioChoixAutrePeriode;

  /**
   * Bound as a plain RadioGroup by id, with no link checked to the RadioButton fields.
   */
  @NonNull
  public final RadioGroup radioGroupBlocAnnees;

  @NonNull
  public final NestedScrollView scrollViewIJ;

  @NonNull
  public final TextView textChoixPeriode;

  /**
   * Reached only from bind, once all fourteen views have been found.
   */
  private AttestationIjFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blocChoixDate, @NonNull Button btnValiderDemandeIJ,
      @NonNull RadioButton choixAnneeEnCoursIJ, @NonNull RadioButton choixAnneeMoins1IJ,
      @NonNull ChampSaisieDate choixDateDebutIJ, @NonNull ChampSaisieDate choixDateFinIJ,
      @NonNull RelativeLayout contenuIJScrollable, @NonNull TextView libelleAu,
      @NonNull TextView libelleDu, @NonNull VueMentionsComplementaires mentionsComplementaires,
      @NonNull RadioButton radioChoixAutrePeriode, @NonNull RadioGroup radioGroupBlocAnnees,
      @NonNull NestedScrollView scrollViewIJ, @NonNull TextView textChoixPeriode) {
    this.rootView = rootView;
    this.blocChoixDate = blocChoixDate;
    this.btnValiderDemandeIJ = btnValiderDemandeIJ;
    this.choixAnneeEnCoursIJ = choixAnneeEnCoursIJ;
    this.choixAnneeMoins1IJ = choixAnneeMoins1IJ;
    this.choixDateDebutIJ = choixDateDebutIJ;
    this.choixDateFinIJ = choixDateFinIJ;
    this.contenuIJScrollable = contenuIJScrollable;
    this.libelleAu = libelleAu;
    this.libelleDu = libelleDu;
    this.mentionsComplementaires = mentionsComplementaires;
    this.radioChoixAutrePeriode = radioChoixAutrePeriode;
    this.radioGroupBlocAnnees = radioGroupBlocAnnees;
    this.scrollViewIJ = scrollViewIJ;
    this.textChoixPeriode = textChoixPeriode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static AttestationIjFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttestationIjFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // leaving attaching to the check below.
    View root = inflater.inflate(R.layout.attestation_ij_fragment_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttestationIjFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in this order. If blocChoixDate and libelleAu are both missing, the error names
    // blocChoixDate, since it is checked first.
    missingId: {
      id = R.id.blocChoixDate;
      LinearLayout blocChoixDate = ViewBindings.findChildViewById(rootView, id);
      if (blocChoixDate == null) {
        break missingId;
      }

      id = R.id.btnValiderDemandeIJ;
      Button btnValiderDemandeIJ = ViewBindings.findChildViewById(rootView, id);
      if (btnValiderDemandeIJ == null) {
        break missingId;
      }

      id = R.id.choix_annee_en_cours_IJ;
      RadioButton choixAnneeEnCoursIJ = ViewBindings.findChildViewById(rootView, id);
      if (choixAnneeEnCoursIJ == null) {
        break missingId;
      }

      id = R.id.choix_annee_moins_1_IJ;
      RadioButton choixAnneeMoins1IJ = ViewBindings.findChildViewById(rootView, id);
      if (choixAnneeMoins1IJ == null) {
        break missingId;
      }

      id = R.id.choix_date_debut_IJ;
      // If the view found under this id is not a ChampSaisieDate, the typed assignment fails with
      // a ClassCastException rather than returning null.
      ChampSaisieDate choixDateDebutIJ = ViewBindings.findChildViewById(rootView, id);
      if (choixDateDebutIJ == null) {
        break missingId;
      }

      id = R.id.choix_date_fin_IJ;
      ChampSaisieDate choixDateFinIJ = ViewBindings.findChildViewById(rootView, id);
      if (choixDateFinIJ == null) {
        break missingId;
      }

      id = R.id.contenuIJScrollable;
      RelativeLayout contenuIJScrollable = ViewBindings.findChildViewById(rootView, id);
      if (contenuIJScrollable == null) {
        break missingId;
      }

      id = R.id.libelle_au;
      TextView libelleAu = ViewBindings.findChildViewById(rootView, id);
      if (libelleAu == null) {
        break missingId;
      }

      id = R.id.libelle_du;
      TextView libelleDu = ViewBindings.findChildViewById(rootView, id);
      if (libelleDu == null) {
        break missingId;
      }

      id = R.id.mentionsComplementaires;
      VueMentionsComplementaires mentionsComplementaires = ViewBindings.findChildViewById(rootView, id);
      if (mentionsComplementaires == null) {
        break missingId;
      }

      id = R.id.radio_choix_autre_periode;
      RadioButton radioChoixAutrePeriode = ViewBindings.findChildViewById(rootView, id);
      if (radioChoixAutrePeriode == null) {
        break missingId;
      }

      id = R.id.radioGroup_bloc_annees;
      // A view found here but of another class fails its typed assignment with a
      // ClassCastException, not through the missing-view error below.
      RadioGroup radioGroupBlocAnnees = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBlocAnnees == null) {
        break missingId;
      }

      id = R.id.scrollViewIJ;
      NestedScrollView scrollViewIJ = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewIJ == null) {
        break missingId;
      }

      id = R.id.text_choix_periode;
      TextView textChoixPeriode = ViewBindings.findChildViewById(rootView, id);
      if (textChoixPeriode == null) {
        break missingId;
      }

      // Reached only when every lookup above has found a view.
      return new AttestationIjFragmentLayoutBinding((RelativeLayout) rootView, blocChoixDate,
          btnValiderDemandeIJ, choixAnneeEnCoursIJ, choixAnneeMoins1IJ, choixDateDebutIJ,
          choixDateFinIJ, contenuIJScrollable, libelleAu, libelleDu, mentionsComplementaires,
          radioChoixAutrePeriode, radioGroupBlocAnnees, scrollViewIJ, textChoixPeriode);
    }
    // getResourceName turns the id kept from the failed lookup into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
