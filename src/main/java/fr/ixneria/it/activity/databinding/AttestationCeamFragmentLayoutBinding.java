/*
 * Binds the attestation_ceam_fragment_layout layout to typed references for its RelativeLayout
 * root and ten child views. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * after every lookup succeeds, so every public field of a returned instance is set. If a child is
 * absent, bind throws a NullPointerException naming the first missing id, and no binding is
 * returned.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class AttestationCeamFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView attCeamScrollView;

  @NonNull
  public final RelativeLayout blocAssures;

  @NonNull
  public final TextView ceamTextAdressePostaleAssure;

  @NonNull
  public final ImageView checkAssure;

  /**
   * SwitchButton is a widget from this project's own package. If the layout gives date_depart_ceam
   * to a view of another class, the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton dateDepartCeam;

  @NonNull
  public final TextView dateNaissanceSelectionne;

  @NonNull
  public final RelativeLayout layoutContenuCelluleAssure;

  @NonNull
  public final LinearLayout layoutDateDepartCeamLibelle;

  @NonNull
  public final TextView prenomSelectionne;

  @NonNull
  public final TextView textChoixAssure;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private AttestationCeamFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView attCeamScrollView, @NonNull RelativeLayout blocAssures,
      @NonNull TextView ceamTextAdressePostaleAssure, @NonNull ImageView checkAssure,
      @NonNull SwitchButton dateDepartCeam, @NonNull TextView dateNaissanceSelectionne,
      @NonNull RelativeLayout layoutContenuCelluleAssure,
      @NonNull LinearLayout layoutDateDepartCeamLibelle, @NonNull TextView prenomSelectionne,
      @NonNull TextView textChoixAssure) {
    this.rootView = rootView;
    this.attCeamScrollView = attCeamScrollView;
    this.blocAssures = blocAssures;
    this.ceamTextAdressePostaleAssure = ceamTextAdressePostaleAssure;
    this.checkAssure = checkAssure;
    this.dateDepartCeam = dateDepartCeam;
    this.dateNaissanceSelectionne = dateNaissanceSelectionne;
    this.layoutContenuCelluleAssure = layoutContenuCelluleAssure;
    this.layoutDateDepartCeamLibelle = layoutDateDepartCeamLibelle;
    this.prenomSelectionne = prenomSelectionne;
    this.textChoixAssure = textChoixAssure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to build layout params from, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static AttestationCeamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttestationCeamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from it without adding the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.attestation_ceam_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttestationCeamFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The labelled block is left either by returning a full binding or by a break. On a break, id
    // still holds the id that was last tried, which is the missing one.
    missingId: {
      // Lookups run in this order. If both check_assure and text_choix_assure are absent, the
      // error names check_assure, because it is checked first.
      id = R.id.att_ceam_scroll_view;
      NestedScrollView attCeamScrollView = ViewBindings.findChildViewById(rootView, id);
      if (attCeamScrollView == null) {
        break missingId;
      }

      id = R.id.blocAssures;
      RelativeLayout blocAssures = ViewBindings.findChildViewById(rootView, id);
      if (blocAssures == null) {
        break missingId;
      }

      id = R.id.ceam_text_adresse_postale_assure;
      TextView ceamTextAdressePostaleAssure = ViewBindings.findChildViewById(rootView, id);
      if (ceamTextAdressePostaleAssure == null) {
        break missingId;
      }

      id = R.id.check_assure;
      ImageView checkAssure = ViewBindings.findChildViewById(rootView, id);
      if (checkAssure == null) {
        break missingId;
      }

      id = R.id.date_depart_ceam;
      SwitchButton dateDepartCeam = ViewBindings.findChildViewById(rootView, id);
      if (dateDepartCeam == null) {
        break missingId;
      }

      id = R.id.date_naissance_selectionne;
      TextView dateNaissanceSelectionne = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceSelectionne == null) {
        break missingId;
      }

      id = R.id.layout_contenu_cellule_assure;
      RelativeLayout layoutContenuCelluleAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenuCelluleAssure == null) {
        break missingId;
      }

      id = R.id.layout_date_depart_ceam_libelle;
      LinearLayout layoutDateDepartCeamLibelle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateDepartCeamLibelle == null) {
        break missingId;
      }

      id = R.id.prenom_selectionne;
      TextView prenomSelectionne = ViewBindings.findChildViewById(rootView, id);
      if (prenomSelectionne == null) {
        break missingId;
      }

      id = R.id.text_choix_assure;
      TextView textChoixAssure = ViewBindings.findChildViewById(rootView, id);
      if (textChoixAssure == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view.
      return new AttestationCeamFragmentLayoutBinding((RelativeLayout) rootView, attCeamScrollView,
          blocAssures, ceamTextAdressePostaleAssure, checkAssure, dateDepartCeam,
          dateNaissanceSelectionne, layoutContenuCelluleAssure, layoutDateDepartCeamLibelle,
          prenomSelectionne, textChoixAssure);
    }
    // getResourceName turns the integer id into its package:type/name string, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
