/*
 * Gives typed, non-null references to the root and 21 child views of the fragment_detail_rdv
 * layout, so callers do not have to repeat findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * view to bind directly. bind resolves each required id in a fixed order and calls the private
 * constructor only when every lookup succeeds; a missing view stops it with a NullPointerException
 * naming the first absent id. All fields are final, and getRoot returns the same RelativeLayout
 * that content refers to.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Instances can only come from bind, because the constructor is private, so a binding never exists
 * with any of its view fields unset.
 */
public final class FragmentDetailRdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ajouterAgendaButton;

  @NonNull
  public final ConstraintLayout boxBlock;

  @NonNull
  public final ConstraintLayout contactBlock;

  @NonNull
  public final TextView contactTextview;

  /**
   * Not looked up as a child: bind fills it with the root view itself, so content and getRoot()
   * are the same object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView creneauImage;

  @NonNull
  public final TextView creneauTextview;

  @NonNull
  public final TextView indicationTextview;

  @NonNull
  public final Button modifierContactButton;

  @NonNull
  public final Button modifierCreneauButton;

  @NonNull
  public final Button modifierInfosButton;

  @NonNull
  public final TextView motifTextview;

  @NonNull
  public final TextView rdvBoxAddressTextview;

  @NonNull
  public final ImageView rdvBoxImage;

  @NonNull
  public final TextView rdvBoxPlaceTextview;

  @NonNull
  public final TextView rdvBoxTitleTextview;

  @NonNull
  public final ImageView rdvTelImage;

  @NonNull
  public final TextView rdvTelTextview;

  @NonNull
  public final Button rechercherItineraireButton;

  @NonNull
  public final Button retourTdbButton;

  @NonNull
  public final Button supprimerRdvButton;

  @NonNull
  public final ConstraintLayout telBlock;

  /**
   * Only stores its arguments and performs no checks of its own; bind is the only caller and has
   * already rejected every null before getting here.
   */
  private FragmentDetailRdvBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ajouterAgendaButton, @NonNull ConstraintLayout boxBlock,
      @NonNull ConstraintLayout contactBlock, @NonNull TextView contactTextview,
      @NonNull RelativeLayout content, @NonNull ImageView creneauImage,
      @NonNull TextView creneauTextview, @NonNull TextView indicationTextview,
      @NonNull Button modifierContactButton, @NonNull Button modifierCreneauButton,
      @NonNull Button modifierInfosButton, @NonNull TextView motifTextview,
      @NonNull TextView rdvBoxAddressTextview, @NonNull ImageView rdvBoxImage,
      @NonNull TextView rdvBoxPlaceTextview, @NonNull TextView rdvBoxTitleTextview,
      @NonNull ImageView rdvTelImage, @NonNull TextView rdvTelTextview,
      @NonNull Button rechercherItineraireButton, @NonNull Button retourTdbButton,
      @NonNull Button supprimerRdvButton, @NonNull ConstraintLayout telBlock) {
    this.rootView = rootView;
    this.ajouterAgendaButton = ajouterAgendaButton;
    this.boxBlock = boxBlock;
    this.contactBlock = contactBlock;
    this.contactTextview = contactTextview;
    this.content = content;
    this.creneauImage = creneauImage;
    this.creneauTextview = creneauTextview;
    this.indicationTextview = indicationTextview;
    this.modifierContactButton = modifierContactButton;
    this.modifierCreneauButton = modifierCreneauButton;
    this.modifierInfosButton = modifierInfosButton;
    this.motifTextview = motifTextview;
    this.rdvBoxAddressTextview = rdvBoxAddressTextview;
    this.rdvBoxImage = rdvBoxImage;
    this.rdvBoxPlaceTextview = rdvBoxPlaceTextview;
    this.rdvBoxTitleTextview = rdvBoxTitleTextview;
    this.rdvTelImage = rdvTelImage;
    this.rdvTelTextview = rdvTelTextview;
    this.rechercherItineraireButton = rechercherItineraireButton;
    this.retourTdbButton = retourTdbButton;
    this.supprimerRdvButton = supprimerRdvButton;
    this.telBlock = telBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object that bind cast from its rootView argument, which is also held in content.
    return rootView;
  }

  @NonNull
  public static FragmentDetailRdvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters for the root, so
    // the root's layout attributes from the XML are not applied; the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailRdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // it makes inflate return the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_detail_rdv, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, since it is cast both for content and for the
   * constructor, and each id is searched for only below that root.
   */
  @NonNull
  public static FragmentDetailRdvBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // Because of the labelled block, a failed lookup skips all later ones; if several views are
    // missing, only the first in this order is reported, for example ajouter_agenda_button ahead
    // of box_block.
    missingId: {
      id = R.id.ajouter_agenda_button;
      Button ajouterAgendaButton = ViewBindings.findChildViewById(rootView, id);
      if (ajouterAgendaButton == null) {
        break missingId;
      }

      id = R.id.box_block;
      ConstraintLayout boxBlock = ViewBindings.findChildViewById(rootView, id);
      if (boxBlock == null) {
        break missingId;
      }

      id = R.id.contact_block;
      ConstraintLayout contactBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactBlock == null) {
        break missingId;
      }

      id = R.id.contact_textview;
      TextView contactTextview = ViewBindings.findChildViewById(rootView, id);
      if (contactTextview == null) {
        break missingId;
      }

      // The cast runs only after the first four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here, whereas a missing earlier view gives the
      // NullPointerException instead.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.creneau_image;
      ImageView creneauImage = ViewBindings.findChildViewById(rootView, id);
      if (creneauImage == null) {
        break missingId;
      }

      id = R.id.creneau_textview;
      TextView creneauTextview = ViewBindings.findChildViewById(rootView, id);
      if (creneauTextview == null) {
        break missingId;
      }

      id = R.id.indication_textview;
      TextView indicationTextview = ViewBindings.findChildViewById(rootView, id);
      if (indicationTextview == null) {
        break missingId;
      }

      id = R.id.modifier_contact_button;
      Button modifierContactButton = ViewBindings.findChildViewById(rootView, id);
      if (modifierContactButton == null) {
        break missingId;
      }

      id = R.id.modifier_creneau_button;
      Button modifierCreneauButton = ViewBindings.findChildViewById(rootView, id);
      if (modifierCreneauButton == null) {
        break missingId;
      }

      id = R.id.modifier_infos_button;
      Button modifierInfosButton = ViewBindings.findChildViewById(rootView, id);
      if (modifierInfosButton == null) {
        break missingId;
      }

      id = R.id.motif_textview;
      TextView motifTextview = ViewBindings.findChildViewById(rootView, id);
      if (motifTextview == null) {
        break missingId;
      }

      id = R.id.rdv_box_address_textview;
      TextView rdvBoxAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (rdvBoxAddressTextview == null) {
        break missingId;
      }

      id = R.id.rdv_box_image;
      ImageView rdvBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (rdvBoxImage == null) {
        break missingId;
      }

      id = R.id.rdv_box_place_textview;
      TextView rdvBoxPlaceTextview = ViewBindings.findChildViewById(rootView, id);
      if (rdvBoxPlaceTextview == null) {
        break missingId;
      }

      id = R.id.rdv_box_title_textview;
      TextView rdvBoxTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (rdvBoxTitleTextview == null) {
        break missingId;
      }

      id = R.id.rdv_tel_image;
      ImageView rdvTelImage = ViewBindings.findChildViewById(rootView, id);
      if (rdvTelImage == null) {
        break missingId;
      }

      id = R.id.rdv_tel_textview;
      TextView rdvTelTextview = ViewBindings.findChildViewById(rootView, id);
      if (rdvTelTextview == null) {
        break missingId;
      }

      id = R.id.rechercher_itineraire_button;
      Button rechercherItineraireButton = ViewBindings.findChildViewById(rootView, id);
      if (rechercherItineraireButton == null) {
        break missingId;
      }

      id = R.id.retour_tdb_button;
      Button retourTdbButton = ViewBindings.findChildViewById(rootView, id);
      if (retourTdbButton == null) {
        break missingId;
      }

      id = R.id.supprimer_rdv_button;
      Button supprimerRdvButton = ViewBindings.findChildViewById(rootView, id);
      if (supprimerRdvButton == null) {
        break missingId;
      }

      id = R.id.tel_block;
      ConstraintLayout telBlock = ViewBindings.findChildViewById(rootView, id);
      if (telBlock == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; rootView is cast again because the
      // constructor takes the root as a RelativeLayout.
      return new FragmentDetailRdvBinding((RelativeLayout) rootView, ajouterAgendaButton, boxBlock,
          contactBlock, contactTextview, content, creneauImage, creneauTextview, indicationTextview,
          modifierContactButton, modifierCreneauButton, modifierInfosButton, motifTextview,
          rdvBoxAddressTextview, rdvBoxImage, rdvBoxPlaceTextview, rdvBoxTitleTextview, rdvTelImage,
          rdvTelTextview, rechercherItineraireButton, retourTdbButton, supprimerRdvButton,
          telBlock);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full package:type/entry form, such as one ending in id/tel_block.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so a layout that lacks any required view fails at bind
    // time instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
