/*
 * Binds demande_cmuc_choix_organisme_cell_group, a RelativeLayout containing a header
 * RelativeLayout, an ImageView and four TextViews. bind resolves the six children in a fixed
 * order: header_view, icon_fleche_etat_collapse, texte_intro, txt_below, txt_droit, then
 * txt_gauche. It stops at the first one that is absent and throws with that resource name. It
 * builds the instance only when all six exist. The inflate overloads just load the layout and hand
 * it to bind, so a binding obtained either way has every field non-null.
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

public final class DemandeCmucChoixOrganismeCellGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * headerView is a descendant found by id, a different object from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView iconFlecheEtatCollapse;

  @NonNull
  public final TextView texteIntro;

  @NonNull
  public final TextView txtBelow;

  @NonNull
  public final TextView txtDroit;

  @NonNull
  public final TextView txtGauche;

  private DemandeCmucChoixOrganismeCellGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerView, @NonNull ImageView iconFlecheEtatCollapse,
      @NonNull TextView texteIntro, @NonNull TextView txtBelow, @NonNull TextView txtDroit,
      @NonNull TextView txtGauche) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.iconFlecheEtatCollapse = iconFlecheEtatCollapse;
    this.texteIntro = texteIntro;
    this.txtBelow = txtBelow;
    this.txtDroit = txtDroit;
    this.txtGauche = txtGauche;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCmucChoixOrganismeCellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeCellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching is left to addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.demande_cmuc_choix_organisme_cell_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeCellGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported. With header_view and txt_gauche both
      // absent, the break happens at header_view and the later lookups never run.
      id = R.id.header_view;
      // The target type comes from the assigned variable. A matching id on a different widget
      // class fails with ClassCastException rather than with the NullPointerException below.
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.icon_fleche_etat_collapse;
      ImageView iconFlecheEtatCollapse = ViewBindings.findChildViewById(rootView, id);
      if (iconFlecheEtatCollapse == null) {
        break missingId;
      }

      id = R.id.texte_intro;
      TextView texteIntro = ViewBindings.findChildViewById(rootView, id);
      if (texteIntro == null) {
        break missingId;
      }

      id = R.id.txt_below;
      TextView txtBelow = ViewBindings.findChildViewById(rootView, id);
      if (txtBelow == null) {
        break missingId;
      }

      id = R.id.txt_droit;
      TextView txtDroit = ViewBindings.findChildViewById(rootView, id);
      if (txtDroit == null) {
        break missingId;
      }

      id = R.id.txt_gauche;
      TextView txtGauche = ViewBindings.findChildViewById(rootView, id);
      if (txtGauche == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new DemandeCmucChoixOrganismeCellGroupBinding((RelativeLayout) rootView, headerView,
          iconFlecheEtatCollapse, texteIntro, txtBelow, txtDroit, txtGauche);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
