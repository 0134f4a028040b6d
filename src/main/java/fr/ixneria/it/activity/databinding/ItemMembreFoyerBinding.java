/*
 * Wraps one inflated item_membre_foyer layout and keeps typed references to ten of its descendant
 * views and to its ConstraintLayout root, so callers never repeat id lookups. Both inflate
 * overloads end in bind. bind resolves every reference once and either returns a fully populated
 * instance or throws, so an instance never holds a null view. Callers read the public fields to
 * fill the row and use getRoot to get the view that is placed on screen.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemMembreFoyerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; the cast in bind guarantees the root really is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cssLlAyantDroit;

  @NonNull
  public final LinearLayout cssLlAyantDroitButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imgValidityBeneficiary;

  @NonNull
  public final TextView prenom;

  /**
   * Declared as a plain View, so only View methods are available without a cast; bind still fails
   * if no view carries this id.
   */
  @NonNull
  public final View separateur;

  @NonNull
  public final TextView textMsgInvalidBeneficiary;

  private ItemMembreFoyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cssLlAyantDroit, @NonNull LinearLayout cssLlAyantDroitButton,
      @NonNull TextView date, @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView imgValidityBeneficiary,
      @NonNull TextView prenom, @NonNull View separateur,
      @NonNull TextView textMsgInvalidBeneficiary) {
    this.rootView = rootView;
    this.cssLlAyantDroit = cssLlAyantDroit;
    this.cssLlAyantDroitButton = cssLlAyantDroitButton;
    this.date = date;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.header = header;
    this.imgValidityBeneficiary = imgValidityBeneficiary;
    this.prenom = prenom;
    this.separateur = separateur;
    this.textMsgInvalidBeneficiary = textMsgInvalidBeneficiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembreFoyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembreFoyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false builds layout params suited to that
    // parent while still returning the item root rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.item_membre_foyer, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembreFoyerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves the block with id naming exactly
    // the view that was not found. Lookups run in a fixed order and stop at the first miss, so if
    // both date and prenom are absent only date is reported.
    missingId: {
      id = R.id.css_ll_ayant_droit;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id; if a view of another class carries the id, this typed assignment throws
      // ClassCastException.
      LinearLayout cssLlAyantDroit = ViewBindings.findChildViewById(rootView, id);
      if (cssLlAyantDroit == null) {
        break missingId;
      }

      id = R.id.css_ll_ayant_droit_button;
      LinearLayout cssLlAyantDroitButton = ViewBindings.findChildViewById(rootView, id);
      if (cssLlAyantDroitButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_validity_beneficiary;
      AppCompatImageView imgValidityBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (imgValidityBeneficiary == null) {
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

      id = R.id.text_msg_invalid_beneficiary;
      TextView textMsgInvalidBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (textMsgInvalidBeneficiary == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemMembreFoyerBinding((ConstraintLayout) rootView, cssLlAyantDroit,
          cssLlAyantDroitButton, date, deleteButton, editButton, header, imgValidityBeneficiary,
          prenom, separateur, textMsgInvalidBeneficiary);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry; for example,
    // a layout without the delete button passes the first three lookups, leaves with id =
    // R.id.delete_button, and the message ends with id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
