/*
 * Wraps one inflated layout tree as a RelativeLayout root plus eighteen named child views, so
 * calling code can read and change those views through typed fields instead of repeated lookups.
 * Control runs from either inflate overload into bind, which finds every required view in a fixed
 * order and only then calls the private constructor. If any view is absent, bind throws before any
 * object is built, so a binding that exists always holds all of its views. The object keeps no
 * state beyond these final references, each set once in the constructor.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieIbanComplet;
import fr.ixneria.it.widget.ChampSaisieNom;

public final class ModifiercoordonneesbancaireNouvelibanFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so this layout's top
   * element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null once constructed, and is named after its layout
   * id with underscores dropped and the following letter capitalised, e.g.
   * modifierCoordBanc_intro_CV_image becomes modifierCoordBancIntroCVImage.
   */
  @NonNull
  public final LinearLayout SousBlocCarteVitale;

  @NonNull
  public final LinearLayout SousBlocMessagerie;

  @NonNull
  public final LinearLayout blocIntroduction;

  @NonNull
  public final LinearLayout blocSaisieNouvelIban;

  @NonNull
  public final Button btValider;

  @NonNull
  public final ImageView modifierCoordBancIntroCVImage;

  @NonNull
  public final TextView modifierCoordBancIntroCVText;

  @NonNull
  public final ImageView modifierCoordBancIntroMessagerieImage;

  @NonNull
  public final TextView modifierCoordBancIntroMessagerieText;

  @NonNull
  public final TextView modifierCoordBancIntroTitre;

  /**
   * The declared widget type must match the class used in the layout XML; a different class fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final ChampSaisieIbanComplet modifierCoordBancSaisieNouvelIbanIban;

  @NonNull
  public final ChampSaisie modifierCoordBancSaisieNouvelIbanListeCivilite;

  @NonNull
  public final ChampSaisieNom modifierCoordBancSaisieNouvelIbanNomCotitulaire;

  @NonNull
  public final ChampSaisieNom modifierCoordBancSaisieNouvelIbanNomTitulaire;

  @NonNull
  public final ChampSaisieNom modifierCoordBancSaisieNouvelIbanPrenomCotitulaire;

  @NonNull
  public final ChampSaisieNom modifierCoordBancSaisieNouvelIbanPrenomTitulaire;

  @NonNull
  public final TextView modifierCoordBancSaisieNouvelIbanTitre;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ModifiercoordonneesbancaireNouvelibanFragmentLayoutBinding(
      @NonNull RelativeLayout rootView, @NonNull LinearLayout SousBlocCarteVitale,
      @NonNull LinearLayout SousBlocMessagerie, @NonNull LinearLayout blocIntroduction,
      @NonNull LinearLayout blocSaisieNouvelIban, @NonNull Button btValider,
      @NonNull ImageView modifierCoordBancIntroCVImage,
      @NonNull TextView modifierCoordBancIntroCVText,
      @NonNull ImageView modifierCoordBancIntroMessagerieImage,
      @NonNull TextView modifierCoordBancIntroMessagerieText,
      @NonNull TextView modifierCoordBancIntroTitre,
      @NonNull ChampSaisieIbanComplet modifierCoordBancSaisieNouvelIbanIban,
      @NonNull ChampSaisie modifierCoordBancSaisieNouvelIbanListeCivilite,
      @NonNull ChampSaisieNom modifierCoordBancSaisieNouvelIbanNomCotitulaire,
      @NonNull ChampSaisieNom modifierCoordBancSaisieNouvelIbanNomTitulaire,
      @NonNull ChampSaisieNom modifierCoordBancSaisieNouvelIbanPrenomCotitulaire,
      @NonNull ChampSaisieNom modifierCoordBancSaisieNouvelIbanPrenomTitulaire,
      @NonNull TextView modifierCoordBancSaisieNouvelIbanTitre, @NonNull ScrollView scrollView) {
    // Plain assignments only; no view is configured, detached or re-parented here.
    this.rootView = rootView;
    this.SousBlocCarteVitale = SousBlocCarteVitale;
    this.SousBlocMessagerie = SousBlocMessagerie;
    this.blocIntroduction = blocIntroduction;
    this.blocSaisieNouvelIban = blocSaisieNouvelIban;
    this.btValider = btValider;
    this.modifierCoordBancIntroCVImage = modifierCoordBancIntroCVImage;
    this.modifierCoordBancIntroCVText = modifierCoordBancIntroCVText;
    this.modifierCoordBancIntroMessagerieImage = modifierCoordBancIntroMessagerieImage;
    this.modifierCoordBancIntroMessagerieText = modifierCoordBancIntroMessagerieText;
    this.modifierCoordBancIntroTitre = modifierCoordBancIntroTitre;
    this.modifierCoordBancSaisieNouvelIbanIban = modifierCoordBancSaisieNouvelIbanIban;
    this.modifierCoordBancSaisieNouvelIbanListeCivilite = modifierCoordBancSaisieNouvelIbanListeCivilite;
    this.modifierCoordBancSaisieNouvelIbanNomCotitulaire = modifierCoordBancSaisieNouvelIbanNomCotitulaire;
    this.modifierCoordBancSaisieNouvelIbanNomTitulaire = modifierCoordBancSaisieNouvelIbanNomTitulaire;
    this.modifierCoordBancSaisieNouvelIbanPrenomCotitulaire = modifierCoordBancSaisieNouvelIbanPrenomCotitulaire;
    this.modifierCoordBancSaisieNouvelIbanPrenomTitulaire = modifierCoordBancSaisieNouvelIbanPrenomTitulaire;
    this.modifierCoordBancSaisieNouvelIbanTitre = modifierCoordBancSaisieNouvelIbanTitre;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ModifiercoordonneesbancaireNouvelibanFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the top element, so its XML width
    // and height take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifiercoordonneesbancaireNouvelibanFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the layout's own top view; with true it would return parent, and bind would
    // then be handed the wrong view.
    View root = inflater.inflate(R.layout.modifiercoordonneesbancaire_nouveliban_fragment_layout, parent, false);
    // parent is dereferenced here, so a null parent is valid only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout containing all
   * eighteen ids below.
   */
  @NonNull
  public static ModifiercoordonneesbancaireNouvelibanFragmentLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block straight to the error code after it, with id
    // still holding the id that failed; reaching the return inside means every view was found.
    missingId: {
      id = R.id.SousBlocCarteVitale;
      // findChildViewById searches the views below rootView, so a match on rootView's own id would
      // not count.
      LinearLayout SousBlocCarteVitale = ViewBindings.findChildViewById(rootView, id);
      if (SousBlocCarteVitale == null) {
        break missingId;
      }

      id = R.id.SousBlocMessagerie;
      LinearLayout SousBlocMessagerie = ViewBindings.findChildViewById(rootView, id);
      if (SousBlocMessagerie == null) {
        break missingId;
      }

      id = R.id.blocIntroduction;
      LinearLayout blocIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (blocIntroduction == null) {
        break missingId;
      }

      id = R.id.blocSaisieNouvelIban;
      LinearLayout blocSaisieNouvelIban = ViewBindings.findChildViewById(rootView, id);
      if (blocSaisieNouvelIban == null) {
        break missingId;
      }

      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      // Example: if the first five views were found but this image is absent, id equals
      // R.id.modifierCoordBanc_intro_CV_image when the break runs, and the message names that
      // entry.
      id = R.id.modifierCoordBanc_intro_CV_image;
      ImageView modifierCoordBancIntroCVImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancIntroCVImage == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_intro_CV_text;
      TextView modifierCoordBancIntroCVText = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancIntroCVText == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_intro_messagerie_image;
      ImageView modifierCoordBancIntroMessagerieImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancIntroMessagerieImage == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_intro_messagerie_text;
      TextView modifierCoordBancIntroMessagerieText = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancIntroMessagerieText == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_intro_titre;
      TextView modifierCoordBancIntroTitre = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancIntroTitre == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_iban;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than reaching the missing-view branch.
      ChampSaisieIbanComplet modifierCoordBancSaisieNouvelIbanIban = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanIban == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_listeCivilite;
      ChampSaisie modifierCoordBancSaisieNouvelIbanListeCivilite = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanListeCivilite == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_NomCotitulaire;
      ChampSaisieNom modifierCoordBancSaisieNouvelIbanNomCotitulaire = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanNomCotitulaire == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_NomTitulaire;
      ChampSaisieNom modifierCoordBancSaisieNouvelIbanNomTitulaire = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanNomTitulaire == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_PrenomCotitulaire;
      ChampSaisieNom modifierCoordBancSaisieNouvelIbanPrenomCotitulaire = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanPrenomCotitulaire == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_PrenomTitulaire;
      ChampSaisieNom modifierCoordBancSaisieNouvelIbanPrenomTitulaire = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanPrenomTitulaire == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieNouvelIban_titre;
      TextView modifierCoordBancSaisieNouvelIbanTitre = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieNouvelIbanTitre == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException, not the exception below, if the
      // top element is of another class.
      return new ModifiercoordonneesbancaireNouvelibanFragmentLayoutBinding((RelativeLayout) rootView,
          SousBlocCarteVitale, SousBlocMessagerie, blocIntroduction, blocSaisieNouvelIban, btValider,
          modifierCoordBancIntroCVImage, modifierCoordBancIntroCVText,
          modifierCoordBancIntroMessagerieImage, modifierCoordBancIntroMessagerieText,
          modifierCoordBancIntroTitre, modifierCoordBancSaisieNouvelIbanIban,
          modifierCoordBancSaisieNouvelIbanListeCivilite, modifierCoordBancSaisieNouvelIbanNomCotitulaire,
          modifierCoordBancSaisieNouvelIbanNomTitulaire, modifierCoordBancSaisieNouvelIbanPrenomCotitulaire,
          modifierCoordBancSaisieNouvelIbanPrenomTitulaire, modifierCoordBancSaisieNouvelIbanTitre,
          scrollView);
    }
    // getResourceName returns the full package:type/entry form, so a failed scrollView lookup
    // produces a name ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so only one id is reported even when several views are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
