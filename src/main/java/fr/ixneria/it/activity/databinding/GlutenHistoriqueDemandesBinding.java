/*
 * Binds the gluten_historique_demandes layout, whose ConstraintLayout root holds one required
 * RecyclerView, to typed fields. inflate builds the layout and calls bind. With a single lookup,
 * bind checks for null and throws in place instead of using a labeled block.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Provides direct references to the views of the gluten_historique_demandes layout.
 */
public final class GlutenHistoriqueDemandesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView glutenDemandesPrecedentesRecyclerviewYear;

  private GlutenHistoriqueDemandesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView glutenDemandesPrecedentesRecyclerviewYear) {
    this.rootView = rootView;
    this.glutenDemandesPrecedentesRecyclerviewYear = glutenDemandesPrecedentesRecyclerviewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlutenHistoriqueDemandesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlutenHistoriqueDemandesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.gluten_historique_demandes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlutenHistoriqueDemandesBinding bind(@NonNull View rootView) {
    // Declared nullable because it holds the raw lookup result until the null check below.
    @Nullable
    RecyclerView glutenDemandesPrecedentesRecyclerviewYear;
    int id;
    id = R.id.gluten_demandes_precedentes_recyclerview_year;
    glutenDemandesPrecedentesRecyclerviewYear = ViewBindings.findChildViewById(rootView, id);
    if (glutenDemandesPrecedentesRecyclerviewYear == null) {
      // getResourceName names the missing RecyclerView id in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout, so a root of another type fails with a
    // ClassCastException.
    return new GlutenHistoriqueDemandesBinding((ConstraintLayout) rootView,
        glutenDemandesPrecedentesRecyclerviewYear);
  }
}
