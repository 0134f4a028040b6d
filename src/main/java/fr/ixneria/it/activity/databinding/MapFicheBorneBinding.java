/*
 * Binds map_fiche_borne, a RelativeLayout root containing a FrameLayout under detail_borne and a
 * RelativeLayout under toolbarid. Inflation and direct binding both go through bind, which checks
 * the two ids in that order. It returns a binding only when both are present and otherwise throws
 * with the missing id's resource name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class MapFicheBorneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.detail_borne and checked first; if it is missing, toolbarid is never looked
   * up.
   */
  @NonNull
  public final FrameLayout detailBorne;

  @NonNull
  public final RelativeLayout toolbarid;

  /**
   * Private; only bind calls it, after both children are confirmed non-null.
   */
  private MapFicheBorneBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout detailBorne,
      @NonNull RelativeLayout toolbarid) {
    this.rootView = rootView;
    this.detailBorne = detailBorne;
    this.toolbarid = toolbarid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFicheBorneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFicheBorneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fiche_borne, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFicheBorneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      id = R.id.detail_borne;
      FrameLayout detailBorne = rootView.findViewById(id);
      if (detailBorne == null) {
        break missingId;
      }

      id = R.id.toolbarid;
      RelativeLayout toolbarid = rootView.findViewById(id);
      if (toolbarid == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException
      // after both lookups have passed.
      return new MapFicheBorneBinding((RelativeLayout) rootView, detailBorne, toolbarid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
