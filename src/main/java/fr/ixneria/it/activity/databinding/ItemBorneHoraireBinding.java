/*
 * Binds a row layout whose LinearLayout root contains three required TextViews and a LinearLayout
 * divider. inflate builds the row and passes it to bind, which finds the four children in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Callers
 * then reach the row's views through the public fields.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemBorneHoraireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBorneHoraireAm;

  /**
   * Declared as LinearLayout rather than a plain View, so the layout must use a LinearLayout for
   * this id or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout itemBorneHoraireDivider;

  @NonNull
  public final TextView itemBorneHoraireJour;

  @NonNull
  public final TextView itemBorneHorairePm;

  private ItemBorneHoraireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBorneHoraireAm, @NonNull LinearLayout itemBorneHoraireDivider,
      @NonNull TextView itemBorneHoraireJour, @NonNull TextView itemBorneHorairePm) {
    this.rootView = rootView;
    this.itemBorneHoraireAm = itemBorneHoraireAm;
    this.itemBorneHoraireDivider = itemBorneHoraireDivider;
    this.itemBorneHoraireJour = itemBorneHoraireJour;
    this.itemBorneHorairePm = itemBorneHorairePm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorneHoraireBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorneHoraireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_borne_horaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorneHoraireBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // Lookups follow the order am, divider, jour, pm; with both am and pm missing, the message
      // names item_borne_horaire_am.
      id = R.id.item_borne_horaire_am;
      TextView itemBorneHoraireAm = ViewBindings.findChildViewById(rootView, id);
      if (itemBorneHoraireAm == null) {
        break missingId;
      }

      id = R.id.item_borne_horaire_divider;
      LinearLayout itemBorneHoraireDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemBorneHoraireDivider == null) {
        break missingId;
      }

      id = R.id.item_borne_horaire_jour;
      TextView itemBorneHoraireJour = ViewBindings.findChildViewById(rootView, id);
      if (itemBorneHoraireJour == null) {
        break missingId;
      }

      id = R.id.item_borne_horaire_pm;
      TextView itemBorneHorairePm = ViewBindings.findChildViewById(rootView, id);
      if (itemBorneHorairePm == null) {
        break missingId;
      }

      // Every child has been found when this line runs; the root cast is the last check that can
      // fail.
      return new ItemBorneHoraireBinding((LinearLayout) rootView, itemBorneHoraireAm,
          itemBorneHoraireDivider, itemBorneHoraireJour, itemBorneHorairePm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
