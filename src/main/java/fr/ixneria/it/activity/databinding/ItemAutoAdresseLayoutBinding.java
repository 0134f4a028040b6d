/*
 * Binds the address suggestion item layout, a RelativeLayout root with a single required TextView
 * reached through the titre field.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemAutoAdresseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The item's only text view; bind rejects any tree that lacks it.
   */
  @NonNull
  public final TextView titre;

  private ItemAutoAdresseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView titre) {
    this.rootView = rootView;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoAdresseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoAdresseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that the inflater returns the item's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_auto_adresse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoAdresseLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // A literal id rather than an R.id constant; if the view is missing it is still reported by
      // resource name through getResourceName.
      id = 2131363543;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      // Cast only after the child is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemAutoAdresseLayoutBinding((RelativeLayout) rootView, titre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
