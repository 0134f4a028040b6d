/*
 * Gives typed access to the views of a list-row layout,
 * item_liste_assures_double_rattachement_parent_layout. inflate builds the tree and hands its root
 * to bind. bind looks up seven child views in a fixed order and builds the binding only if each
 * one is present. Six of the ids match those of the double_rattachement row, and btn_choix_parent
 * takes the place of choix_enfants. Each lookup searches only inside the given root, so shared ids
 * never resolve to views in another row.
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

public final class ItemListeAssuresDoubleRattachementParentLayoutBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type. Any other root class raises
   * ClassCastException at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnChoixParent;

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
   * Private, so the only way to an instance is through bind, which has already rejected null
   * views.
   */
  private ItemListeAssuresDoubleRattachementParentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnChoixParent, @NonNull TextView dateNaissanceAssure,
      @NonNull TextView elegibiliteEnfantKoText, @NonNull FrameLayout frameCheckbox,
      @NonNull ImageView pecto, @NonNull TextView prenomAssure, @NonNull RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.btnChoixParent = btnChoixParent;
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
   * Convenience form that uses no parent and no attachment. The returned root has no container
   * layout params until it is added somewhere.
   */
  @NonNull
  public static ItemListeAssuresDoubleRattachementParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to resolve layout params during inflation. It is needed only when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ItemListeAssuresDoubleRattachementParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false on purpose, so that inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_liste_assures_double_rattachement_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeAssuresDoubleRattachementParentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block to the error path, keeping the failing id.
    missingId: {
      id = R.id.btn_choix_parent;
      // The lookup is generic in its result type. If the view found under this id is not a
      // RadioButton, the assignment throws ClassCastException rather than the missing-view error.
      RadioButton btnChoixParent = ViewBindings.findChildViewById(rootView, id);
      if (btnChoixParent == null) {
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

      // Reached only when all seven views were found.
      return new ItemListeAssuresDoubleRattachementParentLayoutBinding((ConstraintLayout) rootView,
          btnChoixParent, dateNaissanceAssure, elegibiliteEnfantKoText, frameCheckbox, pecto,
          prenomAssure, toggleGroup);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
