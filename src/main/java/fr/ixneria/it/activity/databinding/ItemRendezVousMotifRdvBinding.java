/*
 * Binds the item_rendez_vous_motif_rdv layout, a RelativeLayout root holding one RadioButton. bind
 * finds that button by id and either returns the binding or throws with the id's resource name.
 * Both inflate overloads inflate the layout and delegate to bind.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemRendezVousMotifRdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RadioButton keeps its own checked state; the binding only holds the reference and does not
   * set that state.
   */
  @NonNull
  public final RadioButton radioBtnChoixMotif;

  private ItemRendezVousMotifRdvBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioBtnChoixMotif) {
    this.rootView = rootView;
    this.radioBtnChoixMotif = radioBtnChoixMotif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRendezVousMotifRdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRendezVousMotifRdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get suitable layout params without attaching; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_rendez_vous_motif_rdv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRendezVousMotifRdvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only required view, so an early exit always reports radioBtnChoixMotif.
    missingId: {
      id = R.id.radioBtnChoixMotif;
      RadioButton radioBtnChoixMotif = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnChoixMotif == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ItemRendezVousMotifRdvBinding((RelativeLayout) rootView, radioBtnChoixMotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
