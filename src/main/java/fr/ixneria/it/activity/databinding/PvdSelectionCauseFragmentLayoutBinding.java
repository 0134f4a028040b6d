/*
 * Binds the pvd_selection_cause_fragment_layout resource, whose root is a RelativeLayout, to
 * eighteen typed fields. This includes three cause CheckBoxes, a validate Button, a
 * NestedScrollView and a LinearLayout. Both inflate overloads end in bind, which resolves the ids
 * in a fixed order and builds the instance only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Several ids, such as check_assure, icon_check,
 * prenom_selectionne and blocEngagement, are the same R.id values that
 * PvdCeamFragmentLayoutBinding uses. Each binding searches only the tree given to bind, so the
 * shared ids never reach across layouts.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class PvdSelectionCauseFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of this tree; only getRoot exposes it, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blocAssuresPVD;

  @NonNull
  public final RelativeLayout blocEngagement;

  @NonNull
  public final RelativeLayout blocSaisie;

  @NonNull
  public final RelativeLayout blocSaisieCause;

  @NonNull
  public final Button btnValiderCausePVD;

  @NonNull
  public final ImageView checkAssure;

  /**
   * checkCausePerte, checkCauseRenouvellement and checkCauseVol are independent CheckBoxes.
   * Nothing in this class links them, so any rule such as allowing only one checked cause has to
   * be kept by the code that uses the binding.
   */
  @NonNull
  public final CheckBox checkCausePerte;

  @NonNull
  public final CheckBox checkCauseRenouvellement;

  @NonNull
  public final CheckBox checkCauseVol;

  @NonNull
  public final RelativeLayout contenuCausePVDScrollable;

  @NonNull
  public final TextView dateNaissanceSelectionne;

  @NonNull
  public final CheckBox iconCheck;

  @NonNull
  public final RelativeLayout layoutContenuCelluleAssure;

  /**
   * A plain LinearLayout, not an adapter-backed list; any entries shown in it are child views that
   * callers add and remove themselves.
   */
  @NonNull
  public final LinearLayout listeAssures;

  @NonNull
  public final TextView prenomSelectionne;

  /**
   * Exposed so callers can move the scroll position through NestedScrollView methods such as
   * scrollTo or smoothScrollTo; the binding sets no position itself.
   */
  @NonNull
  public final NestedScrollView scrollPvd;

  @NonNull
  public final TextView textPvdCauseDeclaration;

  @NonNull
  public final TextView txtPresChoixAssure;

  /**
   * Private; bind is the only caller, and it has already resolved all eighteen views under
   * rootView.
   */
  private PvdSelectionCauseFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blocAssuresPVD, @NonNull RelativeLayout blocEngagement,
      @NonNull RelativeLayout blocSaisie, @NonNull RelativeLayout blocSaisieCause,
      @NonNull Button btnValiderCausePVD, @NonNull ImageView checkAssure,
      @NonNull CheckBox checkCausePerte, @NonNull CheckBox checkCauseRenouvellement,
      @NonNull CheckBox checkCauseVol, @NonNull RelativeLayout contenuCausePVDScrollable,
      @NonNull TextView dateNaissanceSelectionne, @NonNull CheckBox iconCheck,
      @NonNull RelativeLayout layoutContenuCelluleAssure, @NonNull LinearLayout listeAssures,
      @NonNull TextView prenomSelectionne, @NonNull NestedScrollView scrollPvd,
      @NonNull TextView textPvdCauseDeclaration, @NonNull TextView txtPresChoixAssure) {
    this.rootView = rootView;
    this.blocAssuresPVD = blocAssuresPVD;
    this.blocEngagement = blocEngagement;
    this.blocSaisie = blocSaisie;
    this.blocSaisieCause = blocSaisieCause;
    this.btnValiderCausePVD = btnValiderCausePVD;
    this.checkAssure = checkAssure;
    this.checkCausePerte = checkCausePerte;
    this.checkCauseRenouvellement = checkCauseRenouvellement;
    this.checkCauseVol = checkCauseVol;
    this.contenuCausePVDScrollable = contenuCausePVDScrollable;
    this.dateNaissanceSelectionne = dateNaissanceSelectionne;
    this.iconCheck = iconCheck;
    this.layoutContenuCelluleAssure = layoutContenuCelluleAssure;
    this.listeAssures = listeAssures;
    this.prenomSelectionne = prenomSelectionne;
    this.scrollPvd = scrollPvd;
    this.textPvdCauseDeclaration = textPvdCauseDeclaration;
    this.txtPresChoixAssure = txtPresChoixAssure;
  }

  /**
   * Returns the same RelativeLayout that bind received; the instance never swaps it for another
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout_* attributes are then not
   * turned into LayoutParams.
   */
  @NonNull
  public static PvdSelectionCauseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static PvdSelectionCauseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the root rather than parent; parent serves only
    // to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.pvd_selection_cause_fragment_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the value passed to bind, whatever attachToParent
      // is.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written here, not the order of the layout. Only the first missing id
   * is reported, so adding one view back can expose the next missing one.
   */
  @NonNull
  public static PvdSelectionCauseFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break from this labeled block skips construction and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.blocAssuresPVD;
      // findChildViewById walks rootView's descendants only. The assignment casts the result, so a
      // view of the wrong class throws ClassCastException instead of the missing-view error.
      RelativeLayout blocAssuresPVD = ViewBindings.findChildViewById(rootView, id);
      if (blocAssuresPVD == null) {
        break missingId;
      }

      id = R.id.blocEngagement;
      RelativeLayout blocEngagement = ViewBindings.findChildViewById(rootView, id);
      if (blocEngagement == null) {
        break missingId;
      }

      id = R.id.blocSaisie;
      RelativeLayout blocSaisie = ViewBindings.findChildViewById(rootView, id);
      if (blocSaisie == null) {
        break missingId;
      }

      id = R.id.blocSaisieCause;
      RelativeLayout blocSaisieCause = ViewBindings.findChildViewById(rootView, id);
      if (blocSaisieCause == null) {
        break missingId;
      }

      // A Button, so click handling and enabled state are set on this field by the code using the
      // binding.
      id = R.id.btnValiderCausePVD;
      Button btnValiderCausePVD = ViewBindings.findChildViewById(rootView, id);
      if (btnValiderCausePVD == null) {
        break missingId;
      }

      id = R.id.check_assure;
      ImageView checkAssure = ViewBindings.findChildViewById(rootView, id);
      if (checkAssure == null) {
        break missingId;
      }

      id = R.id.check_cause_perte;
      CheckBox checkCausePerte = ViewBindings.findChildViewById(rootView, id);
      if (checkCausePerte == null) {
        break missingId;
      }

      id = R.id.check_cause_renouvellement;
      CheckBox checkCauseRenouvellement = ViewBindings.findChildViewById(rootView, id);
      if (checkCauseRenouvellement == null) {
        break missingId;
      }

      id = R.id.check_cause_vol;
      CheckBox checkCauseVol = ViewBindings.findChildViewById(rootView, id);
      if (checkCauseVol == null) {
        break missingId;
      }

      id = R.id.contenuCausePVDScrollable;
      RelativeLayout contenuCausePVDScrollable = ViewBindings.findChildViewById(rootView, id);
      if (contenuCausePVDScrollable == null) {
        break missingId;
      }

      id = R.id.date_naissance_selectionne;
      TextView dateNaissanceSelectionne = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceSelectionne == null) {
        break missingId;
      }

      id = R.id.icon_check;
      CheckBox iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      // Same R.id as layoutContenuCelluleAssure in PvdCeamFragmentLayoutBinding; the lookup is
      // scoped to this rootView, so it finds this layout's view only.
      id = R.id.layout_contenu_cellule_assure;
      RelativeLayout layoutContenuCelluleAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenuCelluleAssure == null) {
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

      // The assignment casts to NestedScrollView, so a plain ScrollView under scroll_pvd would
      // throw ClassCastException here.
      id = R.id.scroll_pvd;
      NestedScrollView scrollPvd = ViewBindings.findChildViewById(rootView, id);
      if (scrollPvd == null) {
        break missingId;
      }

      id = R.id.text_pvd_cause_declaration;
      TextView textPvdCauseDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (textPvdCauseDeclaration == null) {
        break missingId;
      }

      id = R.id.txt_pres_choix_assure;
      TextView txtPresChoixAssure = ViewBindings.findChildViewById(rootView, id);
      if (txtPresChoixAssure == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the RelativeLayout cast of rootView is the
      // last check and throws ClassCastException for any other root type.
      return new PvdSelectionCauseFragmentLayoutBinding((RelativeLayout) rootView, blocAssuresPVD,
          blocEngagement, blocSaisie, blocSaisieCause, btnValiderCausePVD, checkAssure,
          checkCausePerte, checkCauseRenouvellement, checkCauseVol, contenuCausePVDScrollable,
          dateNaissanceSelectionne, iconCheck, layoutContenuCelluleAssure, listeAssures,
          prenomSelectionne, scrollPvd, textPvdCauseDeclaration, txtPresChoixAssure);
    }
    // Example: if scroll_pvd is absent, the first fifteen lookups pass and id stays
    // R.id.scroll_pvd. The message then ends in the resource name id/scroll_pvd, returned in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
