/*
 * Gives typed references to the css_formulaire_organisme layout: a ChampSaisieRecherche field, a
 * Boutons view, a RecyclerView, three TextViews, a LinearLayout, a NestedScrollView and a
 * MaterialButton. The inflate overloads inflate the layout detached and pass its root to bind.
 * bind searches for the nine children in a fixed order and either builds the binding or throws at
 * the first one it cannot find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.Boutons;
import fr.ixneria.it.widget.ChampSaisieRecherche;

public final class CssFormulaireOrganismeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final ChampSaisieRecherche champRecherche;

  @NonNull
  public final Boutons critereRecherche;

  @NonNull
  public final RecyclerView cssOrganismeListe;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView indicationCritere;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final LinearLayout progressWheel;

  @NonNull
  public final TextView saisieMin;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so none of the nine
   * fields can be null.
   */
  private CssFormulaireOrganismeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull ChampSaisieRecherche champRecherche,
      @NonNull Boutons critereRecherche, @NonNull RecyclerView cssOrganismeListe,
      @NonNull NestedScrollView formulaireScroll, @NonNull TextView indicationCritere,
      @NonNull TextView noResult, @NonNull LinearLayout progressWheel,
      @NonNull TextView saisieMin) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.champRecherche = champRecherche;
    this.critereRecherche = critereRecherche;
    this.cssOrganismeListe = cssOrganismeListe;
    this.formulaireScroll = formulaireScroll;
    this.indicationCritere = indicationCritere;
    this.noResult = noResult;
    this.progressWheel = progressWheel;
    this.saisieMin = saisieMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssFormulaireOrganismeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssFormulaireOrganismeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. The root is attached by hand
    // below, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.css_formulaire_organisme, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssFormulaireOrganismeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched, so a break carries the missing id out of
    // the block to the error message below.
    missingId: {
      id = R.id.btnValider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_recherche;
      ChampSaisieRecherche champRecherche = ViewBindings.findChildViewById(rootView, id);
      if (champRecherche == null) {
        break missingId;
      }

      id = R.id.critere_recherche;
      // findChildViewById is generic, and the class it returns comes from the local variable's
      // type. If a view of another class carried this id, the assignment would throw
      // ClassCastException instead of breaking.
      Boutons critereRecherche = ViewBindings.findChildViewById(rootView, id);
      if (critereRecherche == null) {
        break missingId;
      }

      id = R.id.css_organisme_liste;
      RecyclerView cssOrganismeListe = ViewBindings.findChildViewById(rootView, id);
      if (cssOrganismeListe == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.indication_critere;
      TextView indicationCritere = ViewBindings.findChildViewById(rootView, id);
      if (indicationCritere == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      LinearLayout progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.saisie_min;
      TextView saisieMin = ViewBindings.findChildViewById(rootView, id);
      if (saisieMin == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The fields are passed in the same order as
      // the constructor's parameters.
      return new CssFormulaireOrganismeBinding((RelativeLayout) rootView, btnValider,
          champRecherche, critereRecherche, cssOrganismeListe, formulaireScroll, indicationCritere,
          noResult, progressWheel, saisieMin);
    }
    // For example, a layout missing no_result stops the lookups there and reports no_result, even
    // if progress_wheel or saisie_min are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
