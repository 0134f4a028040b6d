/*
 * Binds the monthly statements payments header layout, rooted in a RelativeLayout, to typed fields
 * for an inner header layout and two text views. bind checks the same three ids as
 * EnteteMoisPaiementsBinding and differs only in the layout that inflate loads. As in the other
 * bindings, inflate hands its root to bind, which throws a NullPointerException naming the first
 * id it cannot find.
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
public final class EnteteRelevesMensuelsPaiementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout enteteLayout;

  @NonNull
  public final TextView moisPaiements;

  @NonNull
  public final TextView telechargerReleve;

  private EnteteRelevesMensuelsPaiementsBinding(@NonNull RelativeLayout rootView,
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
  public static EnteteRelevesMensuelsPaiementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnteteRelevesMensuelsPaiementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource name is the only difference from EnteteMoisPaiementsBinding; since bind checks
    // the same ids, it accepts any RelativeLayout root that has views with all three of them.
    View root = inflater.inflate(R.layout.entete_releves_mensuels_paiements, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnteteRelevesMensuelsPaiementsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a failed lookup, control leaves this block with id holding the missing view's id, which
    // the code below reports.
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

      // rootView must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // after the lookups succeed.
      return new EnteteRelevesMensuelsPaiementsBinding((RelativeLayout) rootView, enteteLayout,
          moisPaiements, telechargerReleve);
    }
    // The message carries the full resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
