/*
 * Holds typed references to the root and twelve child views of the filtre_paiements_layout tree:
 * two check boxes, four text views, two date entry fields, a spinner and three row containers.
 * inflate builds the tree and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind fetches each child by id in a fixed order and stops at the first one it
 * cannot find. As a result, a holder only exists when all twelve children were found.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDate;

public final class FiltrePaiementsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind fixes its type, so the layout's
   * root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final CheckBox checkPaiementsNonTransmis;

  @NonNull
  public final TextView choixBenefLibelle;

  @NonNull
  public final ChampSaisieDate dateDebutPaiements;

  @NonNull
  public final ChampSaisieDate dateFinPaiements;

  @NonNull
  public final LinearLayout deuxiemeLigneFiltre;

  @NonNull
  public final TextView libelleAu;

  @NonNull
  public final TextView libelleDu;

  @NonNull
  public final Spinner listeBeneficiaires;

  @NonNull
  public final LinearLayout premiereLigneFiltre;

  @NonNull
  public final TextView texteDisponible;

  @NonNull
  public final LinearLayout troisiemeLigneFiltre;

  private FiltrePaiementsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull CheckBox checkPaiementsNonTransmis, @NonNull TextView choixBenefLibelle,
      @NonNull ChampSaisieDate dateDebutPaiements, @NonNull ChampSaisieDate dateFinPaiements,
      @NonNull LinearLayout deuxiemeLigneFiltre, @NonNull TextView libelleAu,
      @NonNull TextView libelleDu, @NonNull Spinner listeBeneficiaires,
      @NonNull LinearLayout premiereLigneFiltre, @NonNull TextView texteDisponible,
      @NonNull LinearLayout troisiemeLigneFiltre) {
    this.rootView = rootView;
    this.check = check;
    this.checkPaiementsNonTransmis = checkPaiementsNonTransmis;
    this.choixBenefLibelle = choixBenefLibelle;
    this.dateDebutPaiements = dateDebutPaiements;
    this.dateFinPaiements = dateFinPaiements;
    this.deuxiemeLigneFiltre = deuxiemeLigneFiltre;
    this.libelleAu = libelleAu;
    this.libelleDu = libelleDu;
    this.listeBeneficiaires = listeBeneficiaires;
    this.premiereLigneFiltre = premiereLigneFiltre;
    this.texteDisponible = texteDisponible;
    this.troisiemeLigneFiltre = troisiemeLigneFiltre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltrePaiementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not derived from any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltrePaiementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets LayoutInflater size the root from that
    // parent. The manual addView below makes attaching optional and needs a non-null parent when
    // it is requested.
    View root = inflater.inflate(R.layout.filtre_paiements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltrePaiementsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before testing its result, so on break id still names the view that was
    // missing. Example: if libelle_au and texte_disponible are both absent, the checks stop at
    // libelle_au and the message names only that one.
    missingId: {
      id = R.id.check;
      // findChildViewById searches the root's descendants, so these views may sit inside the row
      // containers rather than directly under the root; null means the id was found nowhere below
      // it.
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkPaiementsNonTransmis;
      CheckBox checkPaiementsNonTransmis = ViewBindings.findChildViewById(rootView, id);
      if (checkPaiementsNonTransmis == null) {
        break missingId;
      }

      id = R.id.choix_benef_libelle;
      TextView choixBenefLibelle = ViewBindings.findChildViewById(rootView, id);
      if (choixBenefLibelle == null) {
        break missingId;
      }

      id = R.id.date_debut_paiements;
      ChampSaisieDate dateDebutPaiements = ViewBindings.findChildViewById(rootView, id);
      if (dateDebutPaiements == null) {
        break missingId;
      }

      id = R.id.date_fin_paiements;
      ChampSaisieDate dateFinPaiements = ViewBindings.findChildViewById(rootView, id);
      if (dateFinPaiements == null) {
        break missingId;
      }

      id = R.id.deuxieme_ligne_filtre;
      LinearLayout deuxiemeLigneFiltre = ViewBindings.findChildViewById(rootView, id);
      if (deuxiemeLigneFiltre == null) {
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

      id = R.id.liste_beneficiaires;
      Spinner listeBeneficiaires = ViewBindings.findChildViewById(rootView, id);
      if (listeBeneficiaires == null) {
        break missingId;
      }

      id = R.id.premiere_ligne_filtre;
      LinearLayout premiereLigneFiltre = ViewBindings.findChildViewById(rootView, id);
      if (premiereLigneFiltre == null) {
        break missingId;
      }

      id = R.id.texte_disponible;
      TextView texteDisponible = ViewBindings.findChildViewById(rootView, id);
      if (texteDisponible == null) {
        break missingId;
      }

      id = R.id.troisieme_ligne_filtre;
      LinearLayout troisiemeLigneFiltre = ViewBindings.findChildViewById(rootView, id);
      if (troisiemeLigneFiltre == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FiltrePaiementsLayoutBinding((RelativeLayout) rootView, check,
          checkPaiementsNonTransmis, choixBenefLibelle, dateDebutPaiements, dateFinPaiements,
          deuxiemeLigneFiltre, libelleAu, libelleDu, listeBeneficiaires, premiereLigneFiltre,
          texteDisponible, troisiemeLigneFiltre);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
