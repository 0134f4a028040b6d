/*
 * Binds messagerie_ecrire_switch_cell, giving typed access to its SwitchButton and title text view
 * under a RelativeLayout root. Both inflate overloads end in bind, which resolves the two ids in
 * order and throws with the first missing one's resource name instead of returning a partial
 * binding.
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
import fr.ixneria.it.widget.SwitchButton;

public final class MessagerieEcrireSwitchCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own SwitchButton, so the view under bouton_switch in the layout must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final SwitchButton boutonSwitch;

  @NonNull
  public final TextView titreCellule;

  private MessagerieEcrireSwitchCellBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton boutonSwitch, @NonNull TextView titreCellule) {
    this.rootView = rootView;
    this.boutonSwitch = boutonSwitch;
    this.titreCellule = titreCellule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieEcrireSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieEcrireSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the addView below attaches the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.messagerie_ecrire_switch_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieEcrireSwitchCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bouton_switch;
      SwitchButton boutonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (boutonSwitch == null) {
        break missingId;
      }

      id = R.id.titre_cellule;
      TextView titreCellule = ViewBindings.findChildViewById(rootView, id);
      if (titreCellule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new MessagerieEcrireSwitchCellBinding((RelativeLayout) rootView, boutonSwitch,
          titreCellule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
