/*
 * Gives typed references to the css_info_personnelles_fragment layout: two ChampSaisieListeNew
 * fields, a ChampSaisieNumeroAllocataireNew field, four TextViews, a NestedScrollView and a
 * MaterialButton. Callers either inflate the layout through the two inflate overloads, which end
 * in bind, or call bind on an existing tree. bind resolves the nine children in a fixed order and
 * only then builds the immutable binding; the first absent id stops the search and is reported in
 * the exception.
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
import fr.ixneria.it.widget.ChampSaisieListeNew;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew;

public final class CssInfoPersonnellesFragmentBinding implements ViewBinding {
  /**
   * Cast from the view bind receives, so the layout must have a RelativeLayout at its top. getRoot
   * is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final ChampSaisieListeNew champNationalite;

  @NonNull
  public final ChampSaisieNumeroAllocataireNew champNumeroAllocataire;

  @NonNull
  public final ChampSaisieListeNew champSituationFamiliale;

  @NonNull
  public final TextView formulaireBandeauErreur;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView labelChampObligatoire;

  @NonNull
  public final TextView labelSousTitre;

  @NonNull
  public final TextView labelTitre;

  /**
   * Callers cannot construct this directly. bind guarantees every argument was found before
   * calling it.
   */
  private CssInfoPersonnellesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull ChampSaisieListeNew champNationalite,
      @NonNull ChampSaisieNumeroAllocataireNew champNumeroAllocataire,
      @NonNull ChampSaisieListeNew champSituationFamiliale,
      @NonNull TextView formulaireBandeauErreur, @NonNull NestedScrollView formulaireScroll,
      @NonNull TextView labelChampObligatoire, @NonNull TextView labelSousTitre,
      @NonNull TextView labelTitre) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.champNationalite = champNationalite;
    this.champNumeroAllocataire = champNumeroAllocataire;
    this.champSituationFamiliale = champSituationFamiliale;
    this.formulaireBandeauErreur = formulaireBandeauErreur;
    this.formulaireScroll = formulaireScroll;
    this.labelChampObligatoire = labelChampObligatoire;
    this.labelSousTitre = labelSousTitre;
    this.labelTitre = labelTitre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssInfoPersonnellesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssInfoPersonnellesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here keeps the returned view as the layout root, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.css_info_personnelles_fragment, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent when attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssInfoPersonnellesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching. A null result breaks out with id naming the view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btnValider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_nationalite;
      // champ_nationalite and champ_situation_familiale share the class ChampSaisieListeNew, but
      // each is found by its own id, so swapping the ids in the layout would silently swap these
      // two fields.
      ChampSaisieListeNew champNationalite = ViewBindings.findChildViewById(rootView, id);
      if (champNationalite == null) {
        break missingId;
      }

      id = R.id.champ_numero_allocataire;
      // The generic lookup takes its class from this variable. A view of another class with this
      // id causes ClassCastException here, not a missing-id error.
      ChampSaisieNumeroAllocataireNew champNumeroAllocataire = ViewBindings.findChildViewById(rootView, id);
      if (champNumeroAllocataire == null) {
        break missingId;
      }

      id = R.id.champ_situation_familiale;
      ChampSaisieListeNew champSituationFamiliale = ViewBindings.findChildViewById(rootView, id);
      if (champSituationFamiliale == null) {
        break missingId;
      }

      id = R.id.formulaire_bandeau_erreur;
      TextView formulaireBandeauErreur = ViewBindings.findChildViewById(rootView, id);
      if (formulaireBandeauErreur == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.label_champ_obligatoire;
      TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (labelChampObligatoire == null) {
        break missingId;
      }

      id = R.id.label_sous_titre;
      TextView labelSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (labelSousTitre == null) {
        break missingId;
      }

      id = R.id.label_titre;
      TextView labelTitre = ViewBindings.findChildViewById(rootView, id);
      if (labelTitre == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. Arguments follow the constructor's
      // parameter order, and the root cast fails for any root that is not a RelativeLayout.
      return new CssInfoPersonnellesFragmentBinding((RelativeLayout) rootView, btnValider,
          champNationalite, champNumeroAllocataire, champSituationFamiliale, formulaireBandeauErreur,
          formulaireScroll, labelChampObligatoire, labelSousTitre, labelTitre);
    }
    // For example, if both formulaire_bandeau_erreur and label_titre are absent, only
    // formulaire_bandeau_erreur is reported, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets a binding with all nine views or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
