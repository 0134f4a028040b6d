/*
 * Holds typed references to the twenty-four named child views of the
 * commande_carte_vitale_layout_fragment layout, so callers can reach them without repeated
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * an exception that carries the resource name of that id. Only when every lookup succeeds does
 * bind call the private constructor, so an instance never holds a null field. All references are
 * final and set once at construction.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import fr.ixneria.it.widget.DocumentPicker;

public final class CommandeCarteVitaleLayoutFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind fills it by
   * casting the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blocAssuresCCV;

  @NonNull
  public final RelativeLayout blocAssuresLayout;

  @NonNull
  public final CheckBox ccvCheckboxAttestationHonneur;

  @NonNull
  public final NestedScrollView ccvScrollView;

  @NonNull
  public final TextView ccvTextAdressePostaleAssure;

  @NonNull
  public final TextView ccvTextEmailAssure;

  @NonNull
  public final TextView ccvTextInsererPhoto;

  @NonNull
  public final TextView ccvTextInsererPiece;

  @NonNull
  public final TextView ccvTitrePhoto;

  @NonNull
  public final TextView ccvTitrePiece;

  @NonNull
  public final ImageView checkAssure;

  @NonNull
  public final RelativeLayout contenuCCVAssuresScrollable;

  @NonNull
  public final TextView dateNaissanceSelectionne;

  @NonNull
  public final DocumentPicker documentPickerPhoto;

  @NonNull
  public final DocumentPicker documentPickerPieceJointe;

  @NonNull
  public final RelativeLayout layoutAttestationHonneur;

  @NonNull
  public final RelativeLayout layoutContenuCelluleAssure;

  @NonNull
  public final RelativeLayout layoutInfosAdresses;

  @NonNull
  public final RelativeLayout layoutInsererPhoto;

  @NonNull
  public final RelativeLayout layoutInsererPiece;

  @NonNull
  public final LinearLayout listeAssures;

  @NonNull
  public final TextView prenomSelectionne;

  @NonNull
  public final TextView txtPresChoixAssure;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries the
   * vue_bloc_ccv_inactif id.
   */
  @NonNull
  public final View vueBlocCcvInactif;

  /**
   * Private, so instances come only from bind, which has already checked every child for null. The
   * constructor itself stores the arguments as given and checks nothing.
   */
  private CommandeCarteVitaleLayoutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blocAssuresCCV, @NonNull RelativeLayout blocAssuresLayout,
      @NonNull CheckBox ccvCheckboxAttestationHonneur, @NonNull NestedScrollView ccvScrollView,
      @NonNull TextView ccvTextAdressePostaleAssure, @NonNull TextView ccvTextEmailAssure,
      @NonNull TextView ccvTextInsererPhoto, @NonNull TextView ccvTextInsererPiece,
      @NonNull TextView ccvTitrePhoto, @NonNull TextView ccvTitrePiece,
      @NonNull ImageView checkAssure, @NonNull RelativeLayout contenuCCVAssuresScrollable,
      @NonNull TextView dateNaissanceSelectionne, @NonNull DocumentPicker documentPickerPhoto,
      @NonNull DocumentPicker documentPickerPieceJointe,
      @NonNull RelativeLayout layoutAttestationHonneur,
      @NonNull RelativeLayout layoutContenuCelluleAssure,
      @NonNull RelativeLayout layoutInfosAdresses, @NonNull RelativeLayout layoutInsererPhoto,
      @NonNull RelativeLayout layoutInsererPiece, @NonNull LinearLayout listeAssures,
      @NonNull TextView prenomSelectionne, @NonNull TextView txtPresChoixAssure,
      @NonNull View vueBlocCcvInactif) {
    this.rootView = rootView;
    this.blocAssuresCCV = blocAssuresCCV;
    this.blocAssuresLayout = blocAssuresLayout;
    this.ccvCheckboxAttestationHonneur = ccvCheckboxAttestationHonneur;
    this.ccvScrollView = ccvScrollView;
    this.ccvTextAdressePostaleAssure = ccvTextAdressePostaleAssure;
    this.ccvTextEmailAssure = ccvTextEmailAssure;
    this.ccvTextInsererPhoto = ccvTextInsererPhoto;
    this.ccvTextInsererPiece = ccvTextInsererPiece;
    this.ccvTitrePhoto = ccvTitrePhoto;
    this.ccvTitrePiece = ccvTitrePiece;
    this.checkAssure = checkAssure;
    this.contenuCCVAssuresScrollable = contenuCCVAssuresScrollable;
    this.dateNaissanceSelectionne = dateNaissanceSelectionne;
    this.documentPickerPhoto = documentPickerPhoto;
    this.documentPickerPieceJointe = documentPickerPieceJointe;
    this.layoutAttestationHonneur = layoutAttestationHonneur;
    this.layoutContenuCelluleAssure = layoutContenuCelluleAssure;
    this.layoutInfosAdresses = layoutInfosAdresses;
    this.layoutInsererPhoto = layoutInsererPhoto;
    this.layoutInsererPiece = layoutInsererPiece;
    this.listeAssures = listeAssures;
    this.prenomSelectionne = prenomSelectionne;
    this.txtPresChoixAssure = txtPresChoixAssure;
    this.vueBlocCcvInactif = vueBlocCcvInactif;
  }

  /**
   * Returns the view that bind received, typed as RelativeLayout, to satisfy the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container; the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static CommandeCarteVitaleLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandeCarteVitaleLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. A non-null parent still lets the inflater build layout
    // params for root, and because attaching is done by hand below, bind receives root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.commande_carte_vitale_layout_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since the call is
      // made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandeCarteVitaleLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return inside it and falls through to the
    // error path below; the only normal exit is that return.
    missingId: {
      id = R.id.blocAssuresCCV;
      // Example: if blocAssuresCCV is found but blocAssuresLayout is not, id holds
      // R.id.blocAssuresLayout at the break and the exception names that id. The views after it
      // are never looked up.
      RelativeLayout blocAssuresCCV = ViewBindings.findChildViewById(rootView, id);
      if (blocAssuresCCV == null) {
        break missingId;
      }

      id = R.id.blocAssuresLayout;
      RelativeLayout blocAssuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (blocAssuresLayout == null) {
        break missingId;
      }

      id = R.id.ccv_checkbox_attestation_honneur;
      CheckBox ccvCheckboxAttestationHonneur = ViewBindings.findChildViewById(rootView, id);
      if (ccvCheckboxAttestationHonneur == null) {
        break missingId;
      }

      id = R.id.ccv_scrollView;
      NestedScrollView ccvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ccvScrollView == null) {
        break missingId;
      }

      id = R.id.ccv_text_adresse_postale_assure;
      TextView ccvTextAdressePostaleAssure = ViewBindings.findChildViewById(rootView, id);
      if (ccvTextAdressePostaleAssure == null) {
        break missingId;
      }

      id = R.id.ccv_text_email_assure;
      TextView ccvTextEmailAssure = ViewBindings.findChildViewById(rootView, id);
      if (ccvTextEmailAssure == null) {
        break missingId;
      }

      id = R.id.ccv_text_inserer_photo;
      TextView ccvTextInsererPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ccvTextInsererPhoto == null) {
        break missingId;
      }

      id = R.id.ccv_text_inserer_piece;
      TextView ccvTextInsererPiece = ViewBindings.findChildViewById(rootView, id);
      if (ccvTextInsererPiece == null) {
        break missingId;
      }

      id = R.id.ccv_titre_photo;
      TextView ccvTitrePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ccvTitrePhoto == null) {
        break missingId;
      }

      id = R.id.ccv_titre_piece;
      TextView ccvTitrePiece = ViewBindings.findChildViewById(rootView, id);
      if (ccvTitrePiece == null) {
        break missingId;
      }

      id = R.id.checkAssure;
      ImageView checkAssure = ViewBindings.findChildViewById(rootView, id);
      if (checkAssure == null) {
        break missingId;
      }

      id = R.id.contenuCCVAssuresScrollable;
      RelativeLayout contenuCCVAssuresScrollable = ViewBindings.findChildViewById(rootView, id);
      if (contenuCCVAssuresScrollable == null) {
        break missingId;
      }

      id = R.id.date_naissance_selectionne;
      TextView dateNaissanceSelectionne = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceSelectionne == null) {
        break missingId;
      }

      id = R.id.document_picker_photo;
      DocumentPicker documentPickerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (documentPickerPhoto == null) {
        break missingId;
      }

      id = R.id.document_picker_piece_jointe;
      DocumentPicker documentPickerPieceJointe = ViewBindings.findChildViewById(rootView, id);
      if (documentPickerPieceJointe == null) {
        break missingId;
      }

      id = R.id.layout_attestation_honneur;
      RelativeLayout layoutAttestationHonneur = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttestationHonneur == null) {
        break missingId;
      }

      id = R.id.layout_contenu_cellule_assure;
      RelativeLayout layoutContenuCelluleAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenuCelluleAssure == null) {
        break missingId;
      }

      id = R.id.layout_infos_adresses;
      RelativeLayout layoutInfosAdresses = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfosAdresses == null) {
        break missingId;
      }

      id = R.id.layout_inserer_photo;
      RelativeLayout layoutInsererPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsererPhoto == null) {
        break missingId;
      }

      id = R.id.layout_inserer_piece;
      RelativeLayout layoutInsererPiece = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsererPiece == null) {
        break missingId;
      }

      id = R.id.liste_assures;
      LinearLayout listeAssures = ViewBindings.findChildViewById(rootView, id);
      if (listeAssures == null) {
        break missingId;
      }

      id = R.id.prenom_selectionne;
      TextView prenomSelectionne = ViewBindings.findChildViewById(rootView, id);
      if (prenomSelectionne == null) {
        break missingId;
      }

      id = R.id.txt_pres_choix_assure;
      TextView txtPresChoixAssure = ViewBindings.findChildViewById(rootView, id);
      if (txtPresChoixAssure == null) {
        break missingId;
      }

      id = R.id.vue_bloc_ccv_inactif;
      // Because the local is typed as View, this check only requires that some view with this id
      // exists, whatever its class.
      View vueBlocCcvInactif = ViewBindings.findChildViewById(rootView, id);
      if (vueBlocCcvInactif == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root class
      // throws ClassCastException here, even when every child was found.
      return new CommandeCarteVitaleLayoutFragmentBinding((RelativeLayout) rootView,
          blocAssuresCCV, blocAssuresLayout, ccvCheckboxAttestationHonneur, ccvScrollView,
          ccvTextAdressePostaleAssure, ccvTextEmailAssure, ccvTextInsererPhoto,
          ccvTextInsererPiece, ccvTitrePhoto, ccvTitrePiece, checkAssure,
          contenuCCVAssuresScrollable, dateNaissanceSelectionne, documentPickerPhoto,
          documentPickerPieceJointe, layoutAttestationHonneur, layoutContenuCelluleAssure,
          layoutInfosAdresses, layoutInsererPhoto, layoutInsererPiece, listeAssures,
          prenomSelectionne, txtPresChoixAssure, vueBlocCcvInactif);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
