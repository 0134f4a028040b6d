/*
 * Binds a layout with a RelativeLayout root to typed references for fifteen of its descendant
 * views, so callers reach them as fields instead of repeated findViewById lookups. The
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout and
 * hands its root to bind. bind looks up every required id, throws if any is absent, and otherwise
 * calls the private constructor. Each instance keeps only final fields set once in that
 * constructor, so nothing changes after binding, and callers need no call order beyond obtaining
 * the instance first.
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
import fr.ixneria.it.widget.ChampSaisieCarteVitale1;
import fr.ixneria.it.widget.ChampSaisieCarteVitale2;
import fr.ixneria.it.widget.ChampSaisieCodeCoordBancaire;

/**
 * Instances exist only through inflate or bind, which guarantee that every field refers to a view
 * found under the same root.
 */
public final class ModifiercoordonneesbancaireAuthentificationFragmentLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts the passed view to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blocSaisieCV;

  @NonNull
  public final LinearLayout blocSaisieCode;

  @NonNull
  public final LinearLayout blocSaisieCodeEtCV;

  @NonNull
  public final Button btValider;

  /**
   * Field names drop the underscores of their ids and upper-case the letter after each one:
   * modifierCoordBanc_NumSerieCarteVitale1 becomes modifierCoordBancNumSerieCarteVitale1, and
   * modifierCoordBanc_saisieCode_code becomes modifierCoordBancSaisieCodeCode.
   */
  @NonNull
  public final ChampSaisieCarteVitale1 modifierCoordBancNumSerieCarteVitale1;

  @NonNull
  public final ChampSaisieCarteVitale2 modifierCoordBancNumSerieCarteVitale2;

  @NonNull
  public final ImageView modifierCoordBancSaisieCVImage;

  @NonNull
  public final TextView modifierCoordBancSaisieCVTitre;

  @NonNull
  public final ChampSaisieCodeCoordBancaire modifierCoordBancSaisieCodeCode;

  @NonNull
  public final TextView modifierCoordBancSaisieCodeCodeNonRecu;

  @NonNull
  public final ImageView modifierCoordBancSaisieCodeImage;

  @NonNull
  public final TextView modifierCoordBancSaisieCodeRenvoiCode;

  @NonNull
  public final TextView modifierCoordBancSaisieCodeTitre;

  @NonNull
  public final TextView modifierCoordBancSaisieCodeVerifCourrier;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so the null checks in bind cannot be bypassed; it only stores the arguments and does
   * no lookup of its own.
   */
  private ModifiercoordonneesbancaireAuthentificationFragmentLayoutBinding(
      @NonNull RelativeLayout rootView, @NonNull LinearLayout blocSaisieCV,
      @NonNull LinearLayout blocSaisieCode, @NonNull LinearLayout blocSaisieCodeEtCV,
      @NonNull Button btValider, @NonNull ChampSaisieCarteVitale1 modifierCoordBancNumSerieCarteVitale1,
      @NonNull ChampSaisieCarteVitale2 modifierCoordBancNumSerieCarteVitale2,
      @NonNull ImageView modifierCoordBancSaisieCVImage, @NonNull TextView modifierCoordBancSaisieCVTitre,
      @NonNull ChampSaisieCodeCoordBancaire modifierCoordBancSaisieCodeCode,
      @NonNull TextView modifierCoordBancSaisieCodeCodeNonRecu,
      @NonNull ImageView modifierCoordBancSaisieCodeImage,
      @NonNull TextView modifierCoordBancSaisieCodeRenvoiCode,
      @NonNull TextView modifierCoordBancSaisieCodeTitre,
      @NonNull TextView modifierCoordBancSaisieCodeVerifCourrier, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.blocSaisieCV = blocSaisieCV;
    this.blocSaisieCode = blocSaisieCode;
    this.blocSaisieCodeEtCV = blocSaisieCodeEtCV;
    this.btValider = btValider;
    this.modifierCoordBancNumSerieCarteVitale1 = modifierCoordBancNumSerieCarteVitale1;
    this.modifierCoordBancNumSerieCarteVitale2 = modifierCoordBancNumSerieCarteVitale2;
    this.modifierCoordBancSaisieCVImage = modifierCoordBancSaisieCVImage;
    this.modifierCoordBancSaisieCVTitre = modifierCoordBancSaisieCVTitre;
    this.modifierCoordBancSaisieCodeCode = modifierCoordBancSaisieCodeCode;
    this.modifierCoordBancSaisieCodeCodeNonRecu = modifierCoordBancSaisieCodeCodeNonRecu;
    this.modifierCoordBancSaisieCodeImage = modifierCoordBancSaisieCodeImage;
    this.modifierCoordBancSaisieCodeRenvoiCode = modifierCoordBancSaisieCodeRenvoiCode;
    this.modifierCoordBancSaisieCodeTitre = modifierCoordBancSaisieCodeTitre;
    this.modifierCoordBancSaisieCodeVerifCourrier = modifierCoordBancSaisieCodeVerifCourrier;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ModifiercoordonneesbancaireAuthentificationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifiercoordonneesbancaireAuthentificationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout parameters for the root, and attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.modifiercoordonneesbancaire_authentification_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ModifiercoordonneesbancaireAuthentificationFragmentLayoutBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw below, while a full set of successful lookups returns from inside it.
    missingId: {
      id = R.id.blocSaisieCV;
      LinearLayout blocSaisieCV = ViewBindings.findChildViewById(rootView, id);
      if (blocSaisieCV == null) {
        break missingId;
      }

      id = R.id.blocSaisieCode;
      LinearLayout blocSaisieCode = ViewBindings.findChildViewById(rootView, id);
      if (blocSaisieCode == null) {
        break missingId;
      }

      id = R.id.blocSaisieCodeEtCV;
      LinearLayout blocSaisieCodeEtCV = ViewBindings.findChildViewById(rootView, id);
      if (blocSaisieCodeEtCV == null) {
        break missingId;
      }

      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      // This field and the two after it use types from fr.ixneria.it.widget; the generic result of
      // findChildViewById is cast on assignment, so a view of another class under this id fails
      // here with a ClassCastException rather than a missing-view message.
      id = R.id.modifierCoordBanc_NumSerieCarteVitale1;
      ChampSaisieCarteVitale1 modifierCoordBancNumSerieCarteVitale1 = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancNumSerieCarteVitale1 == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_NumSerieCarteVitale2;
      ChampSaisieCarteVitale2 modifierCoordBancNumSerieCarteVitale2 = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancNumSerieCarteVitale2 == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCV_image;
      ImageView modifierCoordBancSaisieCVImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCVImage == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCV_titre;
      TextView modifierCoordBancSaisieCVTitre = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCVTitre == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCode_code;
      ChampSaisieCodeCoordBancaire modifierCoordBancSaisieCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCodeCode == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCode_codeNonRecu;
      TextView modifierCoordBancSaisieCodeCodeNonRecu = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCodeCodeNonRecu == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCode_image;
      ImageView modifierCoordBancSaisieCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCodeImage == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCode_renvoiCode;
      TextView modifierCoordBancSaisieCodeRenvoiCode = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCodeRenvoiCode == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCode_titre;
      TextView modifierCoordBancSaisieCodeTitre = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCodeTitre == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_saisieCode_verifCourrier;
      TextView modifierCoordBancSaisieCodeVerifCourrier = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancSaisieCodeVerifCourrier == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Every lookup ran before this cast, so a missing id is reported before a root that is not a
      // RelativeLayout fails with a ClassCastException.
      return new ModifiercoordonneesbancaireAuthentificationFragmentLayoutBinding((RelativeLayout) rootView,
          blocSaisieCV, blocSaisieCode, blocSaisieCodeEtCV, btValider,
          modifierCoordBancNumSerieCarteVitale1, modifierCoordBancNumSerieCarteVitale2,
          modifierCoordBancSaisieCVImage, modifierCoordBancSaisieCVTitre,
          modifierCoordBancSaisieCodeCode, modifierCoordBancSaisieCodeCodeNonRecu,
          modifierCoordBancSaisieCodeImage, modifierCoordBancSaisieCodeRenvoiCode,
          modifierCoordBancSaisieCodeTitre, modifierCoordBancSaisieCodeVerifCourrier, scrollView);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:type/entry string, so a missing btValider gives a message ending in id/btValider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
