/*
 * Binds the views of one list-row layout to typed fields, so callers reach them without repeated
 * lookups. Control runs from inflate into bind. inflate builds the tree from
 * item_liste_assures_double_rattachement_layout, and bind finds the seven required child views by
 * id before passing them, with the root, to the private constructor. A binding exists only when
 * every lookup succeeded; otherwise bind throws. All fields are final, so a binding stays tied to
 * the tree it was made from and must be rebuilt if that tree is replaced.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemListeAssuresDoubleRattachementLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton choixEnfants;

  @NonNull
  public final TextView dateNaissanceAssure;

  @NonNull
  public final TextView elegibiliteEnfantKoText;

  @NonNull
  public final FrameLayout frameCheckbox;

  @NonNull
  public final ImageView pecto;

  @NonNull
  public final TextView prenomAssure;

  @NonNull
  public final RadioGroup toggleGroup;

  /**
   * Private, so instances come only from bind, after each of the seven views has been checked
   * non-null.
   */
  private ItemListeAssuresDoubleRattachementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton choixEnfants, @NonNull TextView dateNaissanceAssure,
      @NonNull TextView elegibiliteEnfantKoText, @NonNull FrameLayout frameCheckbox,
      @NonNull ImageView pecto, @NonNull TextView prenomAssure, @NonNull RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.choixEnfants = choixEnfants;
    this.dateNaissanceAssure = dateNaissanceAssure;
    this.elegibiliteEnfantKoText = elegibiliteEnfantKoText;
    this.frameCheckbox = frameCheckbox;
    this.pecto = pecto;
    this.prenomAssure = prenomAssure;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ItemListeAssuresDoubleRattachementLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for it even without attaching. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemListeAssuresDoubleRattachementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off and attaches by hand below. Attaching here would make the
    // inflater return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_liste_assures_double_rattachement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeAssuresDoubleRattachementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup leaves this block early, with id still holding the id that failed.
    missingId: {
      id = R.id.choix_enfants;
      RadioButton choixEnfants = ViewBindings.findChildViewById(rootView, id);
      if (choixEnfants == null) {
        break missingId;
      }

      id = R.id.date_naissance_assure;
      TextView dateNaissanceAssure = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceAssure == null) {
        break missingId;
      }

      id = R.id.elegibilite_enfant_ko_text;
      TextView elegibiliteEnfantKoText = ViewBindings.findChildViewById(rootView, id);
      if (elegibiliteEnfantKoText == null) {
        break missingId;
      }

      id = R.id.frame_checkbox;
      FrameLayout frameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (frameCheckbox == null) {
        break missingId;
      }

      id = R.id.pecto;
      ImageView pecto = ViewBindings.findChildViewById(rootView, id);
      if (pecto == null) {
        break missingId;
      }

      id = R.id.prenom_assure;
      TextView prenomAssure = ViewBindings.findChildViewById(rootView, id);
      if (prenomAssure == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      RadioGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ItemListeAssuresDoubleRattachementLayoutBinding((ConstraintLayout) rootView,
          choixEnfants, dateNaissanceAssure, elegibiliteEnfantKoText, frameCheckbox, pecto,
          prenomAssure, toggleGroup);
    }
    // Only the first missing view in lookup order is reported. For example, if both
    // date_naissance_assure and pecto are absent, the block is left at date_naissance_assure and
    // that name is the one thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
