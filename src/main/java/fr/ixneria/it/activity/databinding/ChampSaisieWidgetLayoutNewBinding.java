/*
 * Binds the champ_saisie_widget_layout_new layout, an input field built on a ConstraintLayout
 * root, to typed fields. inflate builds the tree and passes the root to bind. bind finds ten
 * required children, including the edit text, a placeholder text, an error message, an exclamation
 * icon, several images and a separator, and stores them with the root in an object whose fields
 * never change. If any child is absent, or a view with one of these ids has the wrong class, bind
 * throws instead of returning a partial object.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ChampSaisieWidgetLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView croix;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final ImageView iconeDate;

  @NonNull
  public final ImageView imageDroite;

  /**
   * Declared as AppCompatImageView, so bind rejects a plain ImageView that carries the image_oeil
   * id.
   */
  @NonNull
  public final AppCompatImageView imageOeil;

  @NonNull
  public final LinearLayout linearLayoutCodeRenforceWidget;

  @NonNull
  public final TextView messageErreur;

  @NonNull
  public final TextView placeholderChamp;

  /**
   * Typed as View, so whatever class the layout uses for separateur is accepted.
   */
  @NonNull
  public final View separateur;

  private ChampSaisieWidgetLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView croix, @NonNull EditText editText, @NonNull ImageView exclamation,
      @NonNull ImageView iconeDate, @NonNull ImageView imageDroite,
      @NonNull AppCompatImageView imageOeil, @NonNull LinearLayout linearLayoutCodeRenforceWidget,
      @NonNull TextView messageErreur, @NonNull TextView placeholderChamp,
      @NonNull View separateur) {
    this.rootView = rootView;
    this.croix = croix;
    this.editText = editText;
    this.exclamation = exclamation;
    this.iconeDate = iconeDate;
    this.imageDroite = imageDroite;
    this.imageOeil = imageOeil;
    this.linearLayoutCodeRenforceWidget = linearLayoutCodeRenforceWidget;
    this.messageErreur = messageErreur;
    this.placeholderChamp = placeholderChamp;
    this.separateur = separateur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChampSaisieWidgetLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChampSaisieWidgetLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and attachment happens only through the addView
    // below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.champ_saisie_widget_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChampSaisieWidgetLayoutNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is croix, editText, exclamation, iconeDate, image_droite, image_oeil,
    // linear_layout_code_renforce_widget, message_erreur, placeholder_champ, then separateur. The
    // first failure stops the search.
    missingId: {
      id = R.id.croix;
      ImageView croix = ViewBindings.findChildViewById(rootView, id);
      if (croix == null) {
        break missingId;
      }

      id = R.id.editText;
      // The variable's type drives the cast. A view with the editText id that is not an EditText
      // throws ClassCastException here.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.iconeDate;
      ImageView iconeDate = ViewBindings.findChildViewById(rootView, id);
      if (iconeDate == null) {
        break missingId;
      }

      id = R.id.image_droite;
      ImageView imageDroite = ViewBindings.findChildViewById(rootView, id);
      if (imageDroite == null) {
        break missingId;
      }

      id = R.id.image_oeil;
      AppCompatImageView imageOeil = ViewBindings.findChildViewById(rootView, id);
      if (imageOeil == null) {
        break missingId;
      }

      id = R.id.linear_layout_code_renforce_widget;
      LinearLayout linearLayoutCodeRenforceWidget = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCodeRenforceWidget == null) {
        break missingId;
      }

      id = R.id.message_erreur;
      TextView messageErreur = ViewBindings.findChildViewById(rootView, id);
      if (messageErreur == null) {
        break missingId;
      }

      id = R.id.placeholder_champ;
      TextView placeholderChamp = ViewBindings.findChildViewById(rootView, id);
      if (placeholderChamp == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies only after every child is found. A root of another type
      // throws ClassCastException at this point.
      return new ChampSaisieWidgetLayoutNewBinding((ConstraintLayout) rootView, croix, editText,
          exclamation, iconeDate, imageDroite, imageOeil, linearLayoutCodeRenforceWidget,
          messageErreur, placeholderChamp, separateur);
    }
    // id keeps the lookup that failed. For example, if every view up to message_erreur is found
    // but placeholder_champ is missing, the message names placeholder_champ, and separateur is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
