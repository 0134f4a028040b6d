/*
 * Binds the dashboard_demarches_card_item layout, a LinearLayout with an icon and a type label, to
 * typed fields. inflate creates the view tree and hands its root to bind. bind resolves each
 * required child in turn and throws when one is absent. The same bind can be applied to a view
 * already inflated by other code; all fields are final and set once.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Typed handle over dashboard_demarches_card_item. The LinearLayout root doubles as
 * layoutItemEvvovex.
 */
public final class DashboardDemarchesCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconEvvovex;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout layoutItemEvvovex;

  @NonNull
  public final TextView typeEvvovex;

  private DashboardDemarchesCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconEvvovex, @NonNull LinearLayout layoutItemEvvovex,
      @NonNull TextView typeEvvovex) {
    this.rootView = rootView;
    this.iconEvvovex = iconEvvovex;
    this.layoutItemEvvovex = layoutItemEvvovex;
    this.typeEvvovex = typeEvvovex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDemarchesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and no attach, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDemarchesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout params, and addView below
    // attaches when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_demarches_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDemarchesCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.icon_evvovex;
      // icon_evvovex is looked up first; if it is absent, id still holds it and the exception
      // names this view.
      ImageView iconEvvovex = ViewBindings.findChildViewById(rootView, id);
      if (iconEvvovex == null) {
        break missingId;
      }

      // Cast after the icon lookup, so a missing icon_evvovex is reported before a wrong root
      // type raises ClassCastException.
      LinearLayout layoutItemEvvovex = (LinearLayout) rootView;

      id = R.id.type_evvovex;
      // type_evvovex is the last required child, and the binding is only built once it is found.
      TextView typeEvvovex = ViewBindings.findChildViewById(rootView, id);
      if (typeEvvovex == null) {
        break missingId;
      }

      return new DashboardDemarchesCardItemBinding((LinearLayout) rootView, iconEvvovex,
          layoutItemEvvovex, typeEvvovex);
    }
    // Reached only through a break: id is the first absent child, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing and a layout mismatch surfaces
    // at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
