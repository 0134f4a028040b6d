/*
 * Binds an item layout with a ConstraintLayout root that contains a nested header, a TextView, a
 * Button, two LinearLayout sections and a separator view. bind resolves the six children one by
 * one and constructs the binding only when all exist; otherwise it throws with the name of the
 * first missing id. inflate is the usual entry point and delegates to bind after inflating.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemCssDepotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cssLayoutBouton;

  @NonNull
  public final LinearLayout cssLayoutInformation;

  @NonNull
  public final Button deleteButton;

  /**
   * A nested ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView nomBien;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View separateur;

  private ItemCssDepotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cssLayoutBouton, @NonNull LinearLayout cssLayoutInformation,
      @NonNull Button deleteButton, @NonNull ConstraintLayout header, @NonNull TextView nomBien,
      @NonNull View separateur) {
    this.rootView = rootView;
    this.cssLayoutBouton = cssLayoutBouton;
    this.cssLayoutInformation = cssLayoutInformation;
    this.deleteButton = deleteButton;
    this.header = header;
    this.nomBien = nomBien;
    this.separateur = separateur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCssDepotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCssDepotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated result is this layout's ConstraintLayout root;
    // attaching, when asked, follows on the next lines.
    View root = inflater.inflate(R.layout.item_css_depot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCssDepotBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // Six lookups run in sequence; each updates id first, so a break always reports the lookup
      // that just failed.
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

      id = R.id.delete_button;
      // A Button is required here; a view of an unrelated class under delete_button throws
      // ClassCastException instead of returning null.
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // This is the same id used for header in ItemBeneficiaireHeaderBinding.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nom_bien;
      TextView nomBien = ViewBindings.findChildViewById(rootView, id);
      if (nomBien == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      // All six children are non-null at this point, matching the @NonNull fields; only the root
      // cast remains.
      return new ItemCssDepotBinding((ConstraintLayout) rootView, cssLayoutBouton,
          cssLayoutInformation, deleteButton, header, nomBien, separateur);
    }
    // For example, a layout missing only nom_bien breaks at its check, leaving id as R.id.nom_bien
    // for this name lookup and the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
