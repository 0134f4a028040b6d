/*
 * Binds the item_rendez_vous_telephonique_point_accueil layout, a ConstraintLayout root with eight
 * required descendants: four TextViews, two AppCompatImageViews, a LinearLayoutCompat and a plain
 * View. The inflate overloads build the tree and pass it to bind. bind resolves each id in
 * declaration order, stops at the first absent one and throws with its name; otherwise it returns
 * an instance whose fields are all non-null. Callers then read the fields directly and place
 * getRoot in their container.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemRendezVousTelephoniquePointAccueilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateDuRendezVous;

  @NonNull
  public final TextView heureDuRendezVous;

  @NonNull
  public final AppCompatImageView imgTitreRdv;

  @NonNull
  public final AppCompatImageView itemRdvChevronCell;

  @NonNull
  public final TextView motifRdv;

  /**
   * LinearLayoutCompat is the appcompat linear container; it is typed as such, so its own methods
   * are available without a cast.
   */
  @NonNull
  public final LinearLayoutCompat sectionTitleAndMotifRdv;

  /**
   * Held as a plain View, so only generic View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View separateur;

  @NonNull
  public final TextView titreDuRendezVous;

  private ItemRendezVousTelephoniquePointAccueilBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateDuRendezVous, @NonNull TextView heureDuRendezVous,
      @NonNull AppCompatImageView imgTitreRdv, @NonNull AppCompatImageView itemRdvChevronCell,
      @NonNull TextView motifRdv, @NonNull LinearLayoutCompat sectionTitleAndMotifRdv,
      @NonNull View separateur, @NonNull TextView titreDuRendezVous) {
    this.rootView = rootView;
    this.dateDuRendezVous = dateDuRendezVous;
    this.heureDuRendezVous = heureDuRendezVous;
    this.imgTitreRdv = imgTitreRdv;
    this.itemRdvChevronCell = itemRdvChevronCell;
    this.motifRdv = motifRdv;
    this.sectionTitleAndMotifRdv = sectionTitleAndMotifRdv;
    this.separateur = separateur;
    this.titreDuRendezVous = titreDuRendezVous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRendezVousTelephoniquePointAccueilBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRendezVousTelephoniquePointAccueilBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToParent false gives the root layout params for that parent while
    // inflate still returns this item's root; attachment, when requested, happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_rendez_vous_telephonique_point_accueil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRendezVousTelephoniquePointAccueilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves the block with id naming the failing
    // view; if both img_titre_rdv and separateur are absent, only img_titre_rdv is reported
    // because it is searched earlier.
    missingId: {
      id = R.id.date_du_rendez_vous;
      // findChildViewById returns null when no descendant has the id, and the typed assignment
      // throws ClassCastException if a view of another class carries it.
      TextView dateDuRendezVous = ViewBindings.findChildViewById(rootView, id);
      if (dateDuRendezVous == null) {
        break missingId;
      }

      id = R.id.heure_du_rendez_vous;
      TextView heureDuRendezVous = ViewBindings.findChildViewById(rootView, id);
      if (heureDuRendezVous == null) {
        break missingId;
      }

      id = R.id.img_titre_rdv;
      AppCompatImageView imgTitreRdv = ViewBindings.findChildViewById(rootView, id);
      if (imgTitreRdv == null) {
        break missingId;
      }

      id = R.id.item_rdv_chevron_cell;
      AppCompatImageView itemRdvChevronCell = ViewBindings.findChildViewById(rootView, id);
      if (itemRdvChevronCell == null) {
        break missingId;
      }

      id = R.id.motif_rdv;
      TextView motifRdv = ViewBindings.findChildViewById(rootView, id);
      if (motifRdv == null) {
        break missingId;
      }

      // The lookup searches all descendants of rootView, not only its direct children, so views
      // nested inside containers are found as well.
      id = R.id.section_title_and_motif_rdv;
      LinearLayoutCompat sectionTitleAndMotifRdv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleAndMotifRdv == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      id = R.id.titre_du_rendez_vous;
      TextView titreDuRendezVous = ViewBindings.findChildViewById(rootView, id);
      if (titreDuRendezVous == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new ItemRendezVousTelephoniquePointAccueilBinding((ConstraintLayout) rootView,
          dateDuRendezVous, heureDuRendezVous, imgTitreRdv, itemRdvChevronCell, motifRdv,
          sectionTitleAndMotifRdv, separateur, titreDuRendezVous);
    }
    // For example, when motif_rdv is missing, four lookups pass and id is R.id.motif_rdv, so the
    // message ends with id/motif_rdv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
