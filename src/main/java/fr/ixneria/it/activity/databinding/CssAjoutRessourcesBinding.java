/*
 * Gives typed access to the css_ajout_ressources layout under a RelativeLayout root: a validate
 * button, a label, the scroll container and eleven included items, each exposed not as a view but
 * as its own ItemCssRessourceBinding. bind finds each item's root by its id and hands it straight
 * to ItemCssRessourceBinding.bind, so an instance is built only after the outer views and all
 * eleven nested bindings exist. Both inflate overloads end in bind, and bind alone serves a tree
 * inflated elsewhere. The fields are final, so each nested binding stays tied to the item view
 * found at construction.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssAjoutRessourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  /**
   * Holds a nested binding rather than a view, so the item's own views are reached through that
   * binding's members; all eleven item fields share this type and differ only by the id each was
   * found under.
   */
  @NonNull
  public final ItemCssRessourceBinding checkboxAutres;

  @NonNull
  public final ItemCssRessourceBinding checkboxDonsFamiliaux;

  @NonNull
  public final ItemCssRessourceBinding checkboxGerantMoins1An;

  @NonNull
  public final ItemCssRessourceBinding checkboxGerantPlus2Ans;

  @NonNull
  public final ItemCssRessourceBinding checkboxIndemnitesExceptionnelles;

  @NonNull
  public final ItemCssRessourceBinding checkboxNonGerantMoins1An;

  @NonNull
  public final ItemCssRessourceBinding checkboxNonGerantPlus2Ans;

  @NonNull
  public final ItemCssRessourceBinding checkboxPensionAlimentairePercue;

  @NonNull
  public final ItemCssRessourceBinding checkboxPensionAlimentaireVersee;

  @NonNull
  public final ItemCssRessourceBinding checkboxRessourceSansRevenu;

  @NonNull
  public final ItemCssRessourceBinding checkboxZeroRessource;

  @NonNull
  public final TextView choixPourLabel;

  @NonNull
  public final NestedScrollView formulaireScroll;

  private CssAjoutRessourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull ItemCssRessourceBinding checkboxAutres,
      @NonNull ItemCssRessourceBinding checkboxDonsFamiliaux,
      @NonNull ItemCssRessourceBinding checkboxGerantMoins1An,
      @NonNull ItemCssRessourceBinding checkboxGerantPlus2Ans,
      @NonNull ItemCssRessourceBinding checkboxIndemnitesExceptionnelles,
      @NonNull ItemCssRessourceBinding checkboxNonGerantMoins1An,
      @NonNull ItemCssRessourceBinding checkboxNonGerantPlus2Ans,
      @NonNull ItemCssRessourceBinding checkboxPensionAlimentairePercue,
      @NonNull ItemCssRessourceBinding checkboxPensionAlimentaireVersee,
      @NonNull ItemCssRessourceBinding checkboxRessourceSansRevenu,
      @NonNull ItemCssRessourceBinding checkboxZeroRessource, @NonNull TextView choixPourLabel,
      @NonNull NestedScrollView formulaireScroll) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.checkboxAutres = checkboxAutres;
    this.checkboxDonsFamiliaux = checkboxDonsFamiliaux;
    this.checkboxGerantMoins1An = checkboxGerantMoins1An;
    this.checkboxGerantPlus2Ans = checkboxGerantPlus2Ans;
    this.checkboxIndemnitesExceptionnelles = checkboxIndemnitesExceptionnelles;
    this.checkboxNonGerantMoins1An = checkboxNonGerantMoins1An;
    this.checkboxNonGerantPlus2Ans = checkboxNonGerantPlus2Ans;
    this.checkboxPensionAlimentairePercue = checkboxPensionAlimentairePercue;
    this.checkboxPensionAlimentaireVersee = checkboxPensionAlimentaireVersee;
    this.checkboxRessourceSansRevenu = checkboxRessourceSansRevenu;
    this.checkboxZeroRessource = checkboxZeroRessource;
    this.choixPourLabel = choixPourLabel;
    this.formulaireScroll = formulaireScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssAjoutRessourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout size attributes are not applied from any
    // container; callers adding the view later supply the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssAjoutRessourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added afterward only when asked, which
    // requires parent to be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.css_ajout_ressources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssAjoutRessourcesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.checkboxAutres;
      // The result stays a plain View because the id marks the included item's root, whose
      // concrete class matters only to the nested bind below.
      View checkboxAutres = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutres == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so any exception it throws for the item's
      // inner views propagates out of this method at once, skipping the later ids and the
      // missingId message here.
      ItemCssRessourceBinding binding_checkboxAutres = ItemCssRessourceBinding.bind(checkboxAutres);

      id = R.id.checkboxDonsFamiliaux;
      View checkboxDonsFamiliaux = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDonsFamiliaux == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxDonsFamiliaux = ItemCssRessourceBinding.bind(checkboxDonsFamiliaux);

      // Each item follows the same two steps, find its root by id, then bind it, so a new item
      // needs both a field and this pair of statements in the chosen position.
      id = R.id.checkboxGerantMoins1An;
      View checkboxGerantMoins1An = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGerantMoins1An == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxGerantMoins1An = ItemCssRessourceBinding.bind(checkboxGerantMoins1An);

      id = R.id.checkboxGerantPlus2Ans;
      View checkboxGerantPlus2Ans = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGerantPlus2Ans == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxGerantPlus2Ans = ItemCssRessourceBinding.bind(checkboxGerantPlus2Ans);

      id = R.id.checkboxIndemnitesExceptionnelles;
      View checkboxIndemnitesExceptionnelles = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIndemnitesExceptionnelles == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxIndemnitesExceptionnelles = ItemCssRessourceBinding.bind(checkboxIndemnitesExceptionnelles);

      id = R.id.checkboxNonGerantMoins1An;
      View checkboxNonGerantMoins1An = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNonGerantMoins1An == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxNonGerantMoins1An = ItemCssRessourceBinding.bind(checkboxNonGerantMoins1An);

      id = R.id.checkboxNonGerantPlus2Ans;
      View checkboxNonGerantPlus2Ans = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNonGerantPlus2Ans == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxNonGerantPlus2Ans = ItemCssRessourceBinding.bind(checkboxNonGerantPlus2Ans);

      id = R.id.checkboxPensionAlimentairePercue;
      View checkboxPensionAlimentairePercue = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPensionAlimentairePercue == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxPensionAlimentairePercue = ItemCssRessourceBinding.bind(checkboxPensionAlimentairePercue);

      id = R.id.checkboxPensionAlimentaireVersee;
      View checkboxPensionAlimentaireVersee = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPensionAlimentaireVersee == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxPensionAlimentaireVersee = ItemCssRessourceBinding.bind(checkboxPensionAlimentaireVersee);

      id = R.id.checkboxRessourceSansRevenu;
      View checkboxRessourceSansRevenu = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRessourceSansRevenu == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxRessourceSansRevenu = ItemCssRessourceBinding.bind(checkboxRessourceSansRevenu);

      // Worked example: with every view present except the checkboxZeroRessource item, the button
      // and ten nested bindings are built, id then holds R.id.checkboxZeroRessource at the break,
      // those ten bindings are discarded, and the message ends with "id/checkboxZeroRessource".
      id = R.id.checkboxZeroRessource;
      View checkboxZeroRessource = ViewBindings.findChildViewById(rootView, id);
      if (checkboxZeroRessource == null) {
        break missingId;
      }
      ItemCssRessourceBinding binding_checkboxZeroRessource = ItemCssRessourceBinding.bind(checkboxZeroRessource);

      id = R.id.choix_pour_label;
      TextView choixPourLabel = ViewBindings.findChildViewById(rootView, id);
      if (choixPourLabel == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded (button, eleven items, label, scroll);
      // the cast needs the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new CssAjoutRessourcesBinding((RelativeLayout) rootView, btnValider,
          binding_checkboxAutres, binding_checkboxDonsFamiliaux, binding_checkboxGerantMoins1An,
          binding_checkboxGerantPlus2Ans, binding_checkboxIndemnitesExceptionnelles,
          binding_checkboxNonGerantMoins1An, binding_checkboxNonGerantPlus2Ans,
          binding_checkboxPensionAlimentairePercue, binding_checkboxPensionAlimentaireVersee,
          binding_checkboxRessourceSansRevenu, binding_checkboxZeroRessource, choixPourLabel,
          formulaireScroll);
    }
    // getResourceName turns the failing int id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
