/*
 * Binds the css_composition_foyer layout, exposing its validate and add-member buttons, a
 * RecyclerView list, the scroll container and a title as typed fields. inflate builds the view
 * tree and delegates to bind, which finds each required child by id, fails fast on the first
 * absent one and then calls the private constructor. Because construction happens only after every
 * lookup succeeds, all public fields are non-null for any instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssCompositionFoyerBinding implements ViewBinding {

  public final MaterialButton btnValider;

  public final MaterialButton cssAddMember;

  public final RecyclerView cssCompositionFoyerListe;

  public final NestedScrollView formulaireScroll;

  public final TextView titre;

  /**
   * Exposed only through getRoot; the constructor receives it already cast by bind.
   */
  private final RelativeLayout rootView;

  private CssCompositionFoyerBinding(RelativeLayout rootView, MaterialButton btnValider,
      MaterialButton cssAddMember, RecyclerView cssCompositionFoyerListe,
      NestedScrollView formulaireScroll, TextView titre) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.cssAddMember = cssAddMember;
    this.cssCompositionFoyerListe = cssCompositionFoyerListe;
    this.formulaireScroll = formulaireScroll;
    this.titre = titre;
  }

  @NonNull
  public static CssCompositionFoyerBinding bind(@NonNull View rootView) {
    int id;
    // A break on any failed lookup skips the constructor and leaves id set to the view that was
    // not found, e.g. R.id.css_add_member if the add button is absent.
    missingId: {
      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }
      id = R.id.css_add_member;
      MaterialButton cssAddMember = ViewBindings.findChildViewById(rootView, id);
      if (cssAddMember == null) {
        break missingId;
      }
      id = R.id.css_composition_foyer_liste;
      RecyclerView cssCompositionFoyerListe = ViewBindings.findChildViewById(rootView, id);
      if (cssCompositionFoyerListe == null) {
        break missingId;
      }
      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }
      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new CssCompositionFoyerBinding((RelativeLayout) rootView, btnValider, cssAddMember,
          cssCompositionFoyerListe, formulaireScroll, titre);
    }
    // Resolves the failing id to its resource name so the thrown message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CssCompositionFoyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssCompositionFoyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment so that addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.css_composition_foyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
