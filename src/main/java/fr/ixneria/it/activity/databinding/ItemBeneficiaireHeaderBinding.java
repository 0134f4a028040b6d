package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Holds the views of item_beneficiaire_header. The root and header are separate ConstraintLayouts,
 * and header is looked up as a child.
 */
public final class ItemBeneficiaireHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView listeMutuelles;

  @NonNull
  public final TextView nom;

  @NonNull
  public final View separateur;

  private ItemBeneficiaireHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView date, @NonNull ConstraintLayout header,
      @NonNull RecyclerView listeMutuelles, @NonNull TextView nom, @NonNull View separateur) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.header = header;
    this.listeMutuelles = listeMutuelles;
    this.nom = nom;
    this.separateur = separateur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaireHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent can still supply layout params. It is added to parent
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_beneficiaire_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaireHeaderBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found. The
    // lookups run in order, so only the first missing view is reported.
    missingId: {
      // The first five ids are raw resource values rather than R.id references, so they must match
      // the layout's generated ids.
      id = 2131361918;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131362371;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362635;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362886;
      RecyclerView listeMutuelles = ViewBindings.findChildViewById(rootView, id);
      if (listeMutuelles == null) {
        break missingId;
      }

      id = 2131363071;
      TextView nom = ViewBindings.findChildViewById(rootView, id);
      if (nom == null) {
        break missingId;
      }

      id = R.id.separateur;
      // separateur is held as a plain View, so any widget type with this id satisfies the binding.
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      return new ItemBeneficiaireHeaderBinding((ConstraintLayout) rootView, arrow, date, header,
          listeMutuelles, nom, separateur);
    }
    // Reached only after a break. The exception message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
