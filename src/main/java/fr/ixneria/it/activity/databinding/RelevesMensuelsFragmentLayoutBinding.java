/*
 * Wraps releves_mensuels_fragment_layout, rooted in a NestedScrollView, and gives typed access to
 * a button, a RecyclerView, a CircularProgressWheel and two TextViews. inflate builds the tree
 * from the layout and passes its root to bind, and bind can also be used alone on an existing
 * tree. bind looks up the five children one at a time and either returns a binding with all of
 * them set or throws, naming the first id it could not find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.CircularProgressWheel;

public final class RelevesMensuelsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAfficherPlus;

  @NonNull
  public final RecyclerView listViewRelevesMensuels;

  @NonNull
  public final CircularProgressWheel progressReleves;

  @NonNull
  public final TextView txtDisponiblesSur;

  @NonNull
  public final TextView txtNombreReleves;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private RelevesMensuelsFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAfficherPlus, @NonNull RecyclerView listViewRelevesMensuels,
      @NonNull CircularProgressWheel progressReleves, @NonNull TextView txtDisponiblesSur,
      @NonNull TextView txtNombreReleves) {
    this.rootView = rootView;
    this.btnAfficherPlus = btnAfficherPlus;
    this.listViewRelevesMensuels = listViewRelevesMensuels;
    this.progressReleves = progressReleves;
    this.txtDisponiblesSur = txtDisponiblesSur;
    this.txtNombreReleves = txtNombreReleves;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelevesMensuelsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params. The root's
    // layout_ attributes therefore take effect only once something adds the root with params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelevesMensuelsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater itself, so attaching happens only through the
    // explicit addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.releves_mensuels_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelevesMensuelsFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if the button is found but
    // list_view_releves_mensuels is not, id still holds the list's id. The break then skips the
    // remaining three lookups, and the message names list_view_releves_mensuels.
    missingId: {
      id = R.id.btn_afficher_plus;
      Button btnAfficherPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnAfficherPlus == null) {
        break missingId;
      }

      id = R.id.list_view_releves_mensuels;
      RecyclerView listViewRelevesMensuels = ViewBindings.findChildViewById(rootView, id);
      if (listViewRelevesMensuels == null) {
        break missingId;
      }

      id = R.id.progress_releves;
      CircularProgressWheel progressReleves = ViewBindings.findChildViewById(rootView, id);
      if (progressReleves == null) {
        break missingId;
      }

      id = R.id.txt_disponibles_sur;
      TextView txtDisponiblesSur = ViewBindings.findChildViewById(rootView, id);
      if (txtDisponiblesSur == null) {
        break missingId;
      }

      id = R.id.txt_nombre_releves;
      TextView txtNombreReleves = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreReleves == null) {
        break missingId;
      }

      // The NestedScrollView cast comes after all five lookups, so a root of the wrong type is
      // reported as ClassCastException, not as a missing view.
      return new RelevesMensuelsFragmentLayoutBinding((NestedScrollView) rootView, btnAfficherPlus,
          listViewRelevesMensuels, progressReleves, txtDisponiblesSur, txtNombreReleves);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
