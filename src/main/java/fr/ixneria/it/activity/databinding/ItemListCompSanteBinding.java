/*
 * Binds the item_list_comp_sante layout, whose RelativeLayout root holds a background container,
 * an included header, and three groups (Org1, Org2, TeleTrans), each with a container and two
 * texts, the last also with an info image. bind looks up each child by id, wraps the header in its
 * own HeaderPliableCellBinding, and takes the root itself for itemListCompSante. The object is
 * built only after every lookup succeeds. A missing child stops bind with a NullPointerException
 * naming that id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemListCompSanteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fondItemCompSant;

  /**
   * Holds a nested binding rather than a plain view, so the header's children are reached through
   * that object's own fields.
   */
  @NonNull
  public final HeaderPliableCellBinding headerMutuelle;

  @NonNull
  public final RelativeLayout itemListCompSante;

  @NonNull
  public final RelativeLayout itemListCompSanteOrg1;

  @NonNull
  public final TextView itemListCompSanteOrg1Text;

  @NonNull
  public final TextView itemListCompSanteOrg1Titre;

  @NonNull
  public final RelativeLayout itemListCompSanteOrg2;

  @NonNull
  public final TextView itemListCompSanteOrg2Text;

  @NonNull
  public final TextView itemListCompSanteOrg2Titre;

  @NonNull
  public final RelativeLayout itemListCompSanteTeleTrans;

  @NonNull
  public final ImageView itemListCompSanteTeleTransInfo;

  @NonNull
  public final TextView itemListCompSanteTeleTransText;

  @NonNull
  public final TextView itemListCompSanteTeleTransTitre;

  private ItemListCompSanteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fondItemCompSant, @NonNull HeaderPliableCellBinding headerMutuelle,
      @NonNull RelativeLayout itemListCompSante, @NonNull RelativeLayout itemListCompSanteOrg1,
      @NonNull TextView itemListCompSanteOrg1Text, @NonNull TextView itemListCompSanteOrg1Titre,
      @NonNull RelativeLayout itemListCompSanteOrg2, @NonNull TextView itemListCompSanteOrg2Text,
      @NonNull TextView itemListCompSanteOrg2Titre,
      @NonNull RelativeLayout itemListCompSanteTeleTrans,
      @NonNull ImageView itemListCompSanteTeleTransInfo,
      @NonNull TextView itemListCompSanteTeleTransText,
      @NonNull TextView itemListCompSanteTeleTransTitre) {
    this.rootView = rootView;
    this.fondItemCompSant = fondItemCompSant;
    this.headerMutuelle = headerMutuelle;
    this.itemListCompSante = itemListCompSante;
    this.itemListCompSanteOrg1 = itemListCompSanteOrg1;
    this.itemListCompSanteOrg1Text = itemListCompSanteOrg1Text;
    this.itemListCompSanteOrg1Titre = itemListCompSanteOrg1Titre;
    this.itemListCompSanteOrg2 = itemListCompSanteOrg2;
    this.itemListCompSanteOrg2Text = itemListCompSanteOrg2Text;
    this.itemListCompSanteOrg2Titre = itemListCompSanteOrg2Titre;
    this.itemListCompSanteTeleTrans = itemListCompSanteTeleTrans;
    this.itemListCompSanteTeleTransInfo = itemListCompSanteTeleTransInfo;
    this.itemListCompSanteTeleTransText = itemListCompSanteTeleTransText;
    this.itemListCompSanteTeleTransTitre = itemListCompSanteTeleTransTitre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompSanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompSanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_comp_sante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompSanteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fondItemCompSant;
      RelativeLayout fondItemCompSant = ViewBindings.findChildViewById(rootView, id);
      if (fondItemCompSant == null) {
        break missingId;
      }

      // The header is first found as a plain View so that the null check can report
      // header_mutuelle when the included view is absent.
      id = R.id.header_mutuelle;
      View headerMutuelle = ViewBindings.findChildViewById(rootView, id);
      if (headerMutuelle == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups; nothing here catches, so any exception
      // thrown by HeaderPliableCellBinding.bind propagates straight out of this method.
      HeaderPliableCellBinding binding_headerMutuelle = HeaderPliableCellBinding.bind(headerMutuelle);

      // itemListCompSante is the root view itself, taken by cast instead of a child lookup, so
      // this field and getRoot return the same object and no id is checked for it.
      RelativeLayout itemListCompSante = (RelativeLayout) rootView;

      // Org1's container, text and title are looked up separately, so each needs its own id; the
      // same holds for the Org2 and TeleTrans groups below.
      id = R.id.itemListCompSanteOrg1;
      RelativeLayout itemListCompSanteOrg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteOrg1 == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteOrg1Text;
      TextView itemListCompSanteOrg1Text = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteOrg1Text == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteOrg1Titre;
      TextView itemListCompSanteOrg1Titre = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteOrg1Titre == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteOrg2;
      RelativeLayout itemListCompSanteOrg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteOrg2 == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteOrg2Text;
      TextView itemListCompSanteOrg2Text = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteOrg2Text == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteOrg2Titre;
      TextView itemListCompSanteOrg2Titre = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteOrg2Titre == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteTeleTrans;
      RelativeLayout itemListCompSanteTeleTrans = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteTeleTrans == null) {
        break missingId;
      }

      // Only the TeleTrans group has an ImageView; a view with this id of another type makes the
      // assignment throw ClassCastException.
      id = R.id.itemListCompSanteTeleTransInfo;
      ImageView itemListCompSanteTeleTransInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteTeleTransInfo == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteTeleTransText;
      TextView itemListCompSanteTeleTransText = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteTeleTransText == null) {
        break missingId;
      }

      id = R.id.itemListCompSanteTeleTransTitre;
      TextView itemListCompSanteTeleTransTitre = ViewBindings.findChildViewById(rootView, id);
      if (itemListCompSanteTeleTransTitre == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts act on the same object, so they succeed or
      // fail together, and itemListCompSante fills the slot right after binding_headerMutuelle.
      return new ItemListCompSanteBinding((RelativeLayout) rootView, fondItemCompSant,
          binding_headerMutuelle, itemListCompSante, itemListCompSanteOrg1,
          itemListCompSanteOrg1Text, itemListCompSanteOrg1Titre, itemListCompSanteOrg2,
          itemListCompSanteOrg2Text, itemListCompSanteOrg2Titre, itemListCompSanteTeleTrans,
          itemListCompSanteTeleTransInfo, itemListCompSanteTeleTransText,
          itemListCompSanteTeleTransTitre);
    }
    // For example, if itemListCompSanteOrg2 is absent, id was last set to that value, so the
    // message names it even though all of Org1's views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
