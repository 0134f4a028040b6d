/*
 * Binds the item_paiement_layout layout, whose root is a RelativeLayout, to five typed child
 * views: an image, three TextViews and a nested RelativeLayout. The inflate overloads create the
 * view tree and hand it to bind. bind looks each child up by id in a fixed order, then either
 * builds the instance or throws naming the first absent view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemPaiementLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronPaiement;

  @NonNull
  public final TextView jourPaiement;

  @NonNull
  public final TextView montantPaiement;

  /**
   * This is a second RelativeLayout under the root, separate from the private rootView field.
   */
  @NonNull
  public final RelativeLayout separateCell;

  @NonNull
  public final TextView typePaiement;

  private ItemPaiementLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronPaiement, @NonNull TextView jourPaiement,
      @NonNull TextView montantPaiement, @NonNull RelativeLayout separateCell,
      @NonNull TextView typePaiement) {
    this.rootView = rootView;
    this.chevronPaiement = chevronPaiement;
    this.jourPaiement = jourPaiement;
    this.montantPaiement = montantPaiement;
    this.separateCell = separateCell;
    this.typePaiement = typePaiement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params for that parent
    // while the returned view is still the item root; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_paiement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiementLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the view just searched, and the later
    // lookups do not run.
    missingId: {
      id = R.id.chevron_paiement;
      ImageView chevronPaiement = ViewBindings.findChildViewById(rootView, id);
      if (chevronPaiement == null) {
        break missingId;
      }

      id = R.id.jour_paiement;
      TextView jourPaiement = ViewBindings.findChildViewById(rootView, id);
      if (jourPaiement == null) {
        break missingId;
      }

      id = R.id.montant_paiement;
      TextView montantPaiement = ViewBindings.findChildViewById(rootView, id);
      if (montantPaiement == null) {
        break missingId;
      }

      // The field name follows the resource name, so this camelCase id yields separateCell, while
      // snake_case ids such as jour_paiement become jourPaiement.
      id = R.id.separateCell;
      RelativeLayout separateCell = ViewBindings.findChildViewById(rootView, id);
      if (separateCell == null) {
        break missingId;
      }

      id = R.id.type_paiement;
      TextView typePaiement = ViewBindings.findChildViewById(rootView, id);
      if (typePaiement == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null; the cast requires rootView to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ItemPaiementLayoutBinding((RelativeLayout) rootView, chevronPaiement,
          jourPaiement, montantPaiement, separateCell, typePaiement);
    }
    // getResourceName gives the package:id/entry form, so a missing montant_paiement yields a
    // message ending in id/montant_paiement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
