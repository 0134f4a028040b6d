/*
 * Inflates or binds the header layout, rooted in a LinearLayout, and exposes a button, a nested
 * LinearLayout, a checkbox and a text view as final fields. inflate produces the view tree and
 * passes it to bind. bind resolves the four children by id, one after another, and either returns
 * a fully populated binding or throws, naming the first id it could not find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeCmucChoixOrganismeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button demandeCmucChoixOrganismeChangerOrganismeButton;

  @NonNull
  public final LinearLayout demandeCmucChoixOrganismeCmucEnCoursLayout;

  /**
   * Declared as CheckBox, so the view at this id in the layout must be a CheckBox or a subclass;
   * the lookup result is cast to this type on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final CheckBox demandeCmucChoixOrganismeCmucEnCoursRadioButton;

  @NonNull
  public final TextView demandeCmucChoixOrganismeCmucEnCoursTextView;

  private DemandeCmucChoixOrganismeHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button demandeCmucChoixOrganismeChangerOrganismeButton,
      @NonNull LinearLayout demandeCmucChoixOrganismeCmucEnCoursLayout,
      @NonNull CheckBox demandeCmucChoixOrganismeCmucEnCoursRadioButton,
      @NonNull TextView demandeCmucChoixOrganismeCmucEnCoursTextView) {
    this.rootView = rootView;
    this.demandeCmucChoixOrganismeChangerOrganismeButton = demandeCmucChoixOrganismeChangerOrganismeButton;
    this.demandeCmucChoixOrganismeCmucEnCoursLayout = demandeCmucChoixOrganismeCmucEnCoursLayout;
    this.demandeCmucChoixOrganismeCmucEnCoursRadioButton = demandeCmucChoixOrganismeCmucEnCoursRadioButton;
    this.demandeCmucChoixOrganismeCmucEnCoursTextView = demandeCmucChoixOrganismeCmucEnCoursTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCmucChoixOrganismeHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_cmuc_choix_organisme_header_layout, parent, false);
    // Attaching is done here rather than by the inflater, which received attach false; parent must
    // then be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the throw; because id is assigned
    // before each lookup, it holds the failing id, so a missing text view leaves id at
    // demande_cmuc_choix_organisme_cmuc_en_cours_textView after the three earlier lookups passed.
    missingId: {
      id = R.id.demande_cmuc_choix_organisme_changer_organisme_button;
      Button demandeCmucChoixOrganismeChangerOrganismeButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeChangerOrganismeButton == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_cmuc_en_cours_layout;
      LinearLayout demandeCmucChoixOrganismeCmucEnCoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeCmucEnCoursLayout == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_cmuc_en_cours_radioButton;
      CheckBox demandeCmucChoixOrganismeCmucEnCoursRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeCmucEnCoursRadioButton == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_cmuc_en_cours_textView;
      TextView demandeCmucChoixOrganismeCmucEnCoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeCmucEnCoursTextView == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new DemandeCmucChoixOrganismeHeaderLayoutBinding((LinearLayout) rootView,
          demandeCmucChoixOrganismeChangerOrganismeButton, demandeCmucChoixOrganismeCmucEnCoursLayout,
          demandeCmucChoixOrganismeCmucEnCoursRadioButton, demandeCmucChoixOrganismeCmucEnCoursTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
