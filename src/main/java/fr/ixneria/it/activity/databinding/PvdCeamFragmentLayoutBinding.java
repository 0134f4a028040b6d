/*
 * Binds the views of the pvd_ceam_fragment_layout resource, whose root is a RelativeLayout, to
 * typed final fields, so callers need no per-view lookups. Both inflate overloads inflate the
 * layout and end in bind. bind looks up twelve child ids in a fixed order and passes them to the
 * private constructor only after every lookup has succeeded. An instance therefore exists only
 * with all twelve views present; otherwise bind throws a NullPointerException naming the first id
 * it could not find. The fields are set once and stay tied to that single view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDate;

public final class PvdCeamFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which returns it
   * with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blocAssures;

  @NonNull
  public final LinearLayout blocDatePvdCeam;

  @NonNull
  public final RelativeLayout blocEngagement;

  @NonNull
  public final TextView champObligatoire;

  @NonNull
  public final ImageView checkAssure;

  @NonNull
  public final TextView dateNaissanceSelectionne;

  /**
   * Typed as ChampSaisieDate, so bind's assignment casts the found view and fails with
   * ClassCastException, not the missing-view error, if R.id.date_pvd_ceam belongs to a view of
   * another class.
   */
  @NonNull
  public final ChampSaisieDate datePvdCeam;

  @NonNull
  public final CheckBox iconCheck;

  @NonNull
  public final RelativeLayout layoutContenuCelluleAssure;

  @NonNull
  public final TextView libelleDate;

  @NonNull
  public final TextView prenomSelectionne;

  @NonNull
  public final TextView textChoixAssure;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument was found under rootView.
   */
  private PvdCeamFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blocAssures, @NonNull LinearLayout blocDatePvdCeam,
      @NonNull RelativeLayout blocEngagement, @NonNull TextView champObligatoire,
      @NonNull ImageView checkAssure, @NonNull TextView dateNaissanceSelectionne,
      @NonNull ChampSaisieDate datePvdCeam, @NonNull CheckBox iconCheck,
      @NonNull RelativeLayout layoutContenuCelluleAssure, @NonNull TextView libelleDate,
      @NonNull TextView prenomSelectionne, @NonNull TextView textChoixAssure) {
    this.rootView = rootView;
    this.blocAssures = blocAssures;
    this.blocDatePvdCeam = blocDatePvdCeam;
    this.blocEngagement = blocEngagement;
    this.champObligatoire = champObligatoire;
    this.checkAssure = checkAssure;
    this.dateNaissanceSelectionne = dateNaissanceSelectionne;
    this.datePvdCeam = datePvdCeam;
    this.iconCheck = iconCheck;
    this.layoutContenuCelluleAssure = layoutContenuCelluleAssure;
    this.libelleDate = libelleDate;
    this.prenomSelectionne = prenomSelectionne;
    this.textChoixAssure = textChoixAssure;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this is the view to add to a hierarchy
   * or hand over as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to turn them into LayoutParams,
   * and the root stays detached.
   */
  @NonNull
  public static PvdCeamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvdCeamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is given only so that
    // the root's layout_* attributes become LayoutParams. Attaching is done by hand below, so the
    // inflater returns the root itself rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.pvd_ceam_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvdCeamFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.blocAssures;
      // findChildViewById searches rootView's descendants, not rootView itself, so an id placed on
      // the root would count as missing.
      RelativeLayout blocAssures = ViewBindings.findChildViewById(rootView, id);
      if (blocAssures == null) {
        break missingId;
      }

      id = R.id.bloc_date_pvd_ceam;
      LinearLayout blocDatePvdCeam = ViewBindings.findChildViewById(rootView, id);
      if (blocDatePvdCeam == null) {
        break missingId;
      }

      id = R.id.blocEngagement;
      RelativeLayout blocEngagement = ViewBindings.findChildViewById(rootView, id);
      if (blocEngagement == null) {
        break missingId;
      }

      id = R.id.champ_obligatoire;
      TextView champObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (champObligatoire == null) {
        break missingId;
      }

      id = R.id.check_assure;
      ImageView checkAssure = ViewBindings.findChildViewById(rootView, id);
      if (checkAssure == null) {
        break missingId;
      }

      id = R.id.date_naissance_selectionne;
      TextView dateNaissanceSelectionne = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceSelectionne == null) {
        break missingId;
      }

      id = R.id.date_pvd_ceam;
      ChampSaisieDate datePvdCeam = ViewBindings.findChildViewById(rootView, id);
      if (datePvdCeam == null) {
        break missingId;
      }

      id = R.id.icon_check;
      CheckBox iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.layout_contenu_cellule_assure;
      RelativeLayout layoutContenuCelluleAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenuCelluleAssure == null) {
        break missingId;
      }

      id = R.id.libelle_date;
      TextView libelleDate = ViewBindings.findChildViewById(rootView, id);
      if (libelleDate == null) {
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

      // Reached only when all twelve lookups found a view. The cast of rootView is checked after
      // the children, so a non-RelativeLayout root with all children present fails here with
      // ClassCastException.
      return new PvdCeamFragmentLayoutBinding((RelativeLayout) rootView, blocAssures,
          blocDatePvdCeam, blocEngagement, champObligatoire, checkAssure,
          dateNaissanceSelectionne, datePvdCeam, iconCheck, layoutContenuCelluleAssure, libelleDate,
          prenomSelectionne, textChoixAssure);
    }
    // Example: if the layout lacks text_choix_assure, the first eleven lookups pass and id is left
    // as R.id.text_choix_assure. getResourceName then gives a package:type/entry name ending in
    // id/text_choix_assure for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
