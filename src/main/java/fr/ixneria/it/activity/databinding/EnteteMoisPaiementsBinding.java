/*
 * Binds the monthly payments header layout, rooted in a RelativeLayout, to typed fields for an
 * inner header layout and two text views. Both inflate methods create the tree and end in bind,
 * which resolves the three ids in order and throws a NullPointerException naming the first that is
 * missing. The finished binding holds final references and does no further lookups.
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

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class EnteteMoisPaiementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by id, distinct from the private root of the same type.
   */
  @NonNull
  public final RelativeLayout enteteLayout;

  @NonNull
  public final TextView moisPaiements;

  @NonNull
  public final TextView telechargerReleve;

  private EnteteMoisPaiementsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout enteteLayout, @NonNull TextView moisPaiements,
      @NonNull TextView telechargerReleve) {
    this.rootView = rootView;
    this.enteteLayout = enteteLayout;
    this.moisPaiements = moisPaiements;
    this.telechargerReleve = telechargerReleve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnteteMoisPaiementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnteteMoisPaiementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root itself; the parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.entete_mois_paiements, parent, false);
    // With attachToParent true, parent must not be null, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnteteMoisPaiementsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null from any lookup leaves this block with id set to that view's id; the views found
    // earlier are dropped.
    missingId: {
      id = R.id.entete_layout;
      RelativeLayout enteteLayout = ViewBindings.findChildViewById(rootView, id);
      if (enteteLayout == null) {
        break missingId;
      }

      id = R.id.mois_paiements;
      TextView moisPaiements = ViewBindings.findChildViewById(rootView, id);
      if (moisPaiements == null) {
        break missingId;
      }

      id = R.id.telecharger_releve;
      TextView telechargerReleve = ViewBindings.findChildViewById(rootView, id);
      if (telechargerReleve == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException even though all ids were found.
      return new EnteteMoisPaiementsBinding((RelativeLayout) rootView, enteteLayout, moisPaiements,
          telechargerReleve);
    }
    // Turns the failing id into its full resource name so the message points to the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
