/*
 * Holds direct references to the views of the item_css_membre_oc layout so callers can reach them
 * without repeated lookups. The inflate overloads create the layout from resources and hand the
 * new root to bind. bind finds each required child by id, fails fast with a named error if any is
 * absent, and only then passes all of them to the private constructor. The resulting object does
 * not change: every field is final and set once, and getRoot returns the ConstraintLayout that was
 * inflated or supplied.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every public field is non-null once construction succeeds, because bind calls the constructor
 * only after all ten child lookups have returned a view.
 */
public final class ItemCssMembreOcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronCellMenu;

  @NonNull
  public final LinearLayout cssLayoutBouton;

  @NonNull
  public final LinearLayout cssLayoutInformation;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imgValidityOc;

  @NonNull
  public final TextView infosFiller;

  @NonNull
  public final TextView prenom;

  @NonNull
  public final View separateur;

  @NonNull
  public final TextView textMsgInvalidOc;

  private ItemCssMembreOcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronCellMenu, @NonNull LinearLayout cssLayoutBouton,
      @NonNull LinearLayout cssLayoutInformation, @NonNull TextView date,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView imgValidityOc,
      @NonNull TextView infosFiller, @NonNull TextView prenom, @NonNull View separateur,
      @NonNull TextView textMsgInvalidOc) {
    this.rootView = rootView;
    this.chevronCellMenu = chevronCellMenu;
    this.cssLayoutBouton = cssLayoutBouton;
    this.cssLayoutInformation = cssLayoutInformation;
    this.date = date;
    this.header = header;
    this.imgValidityOc = imgValidityOc;
    this.infosFiller = infosFiller;
    this.prenom = prenom;
    this.separateur = separateur;
    this.textMsgInvalidOc = textMsgInvalidOc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCssMembreOcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCssMembreOcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root while
    // attachment waits for the explicit addView below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_css_membre_oc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child surfaces as an exception even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCssMembreOcBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chevron_cell_menu;
      ImageView chevronCellMenu = ViewBindings.findChildViewById(rootView, id);
      if (chevronCellMenu == null) {
        break missingId;
      }

      id = R.id.css_layout_bouton;
      LinearLayout cssLayoutBouton = ViewBindings.findChildViewById(rootView, id);
      if (cssLayoutBouton == null) {
        break missingId;
      }

      id = R.id.css_layout_information;
      LinearLayout cssLayoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (cssLayoutInformation == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_validity_oc;
      AppCompatImageView imgValidityOc = ViewBindings.findChildViewById(rootView, id);
      if (imgValidityOc == null) {
        break missingId;
      }

      id = R.id.infosFiller;
      TextView infosFiller = ViewBindings.findChildViewById(rootView, id);
      if (infosFiller == null) {
        break missingId;
      }

      id = R.id.prenom;
      TextView prenom = ViewBindings.findChildViewById(rootView, id);
      if (prenom == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      id = R.id.text_msg_invalid_oc;
      TextView textMsgInvalidOc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgInvalidOc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type makes this
      // throw ClassCastException.
      return new ItemCssMembreOcBinding((ConstraintLayout) rootView, chevronCellMenu,
          cssLayoutBouton, cssLayoutInformation, date, header, imgValidityOc, infosFiller, prenom,
          separateur, textMsgInvalidOc);
    }
    // Converts the failing id into its resource name in the form package:id/entry; for example, a
    // missing date view yields a message ending in id/date, so the first absent child in lookup
    // order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
