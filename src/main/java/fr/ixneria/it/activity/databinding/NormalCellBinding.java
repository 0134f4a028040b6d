/*
 * Binds a cell layout whose RelativeLayout root doubles as layoutNormalCell and which contains one
 * required TextView. Inflation goes through bind, which throws if that text view is missing.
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

public final class NormalCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout layoutNormalCell;

  @NonNull
  public final TextView mainTextNormalCell;

  private NormalCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNormalCell, @NonNull TextView mainTextNormalCell) {
    this.rootView = rootView;
    this.layoutNormalCell = layoutNormalCell;
    this.mainTextNormalCell = mainTextNormalCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the XML layout params apply and bind receives
    // the cell root itself.
    View root = inflater.inflate(R.layout.normal_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalCellBinding bind(@NonNull View rootView) {
    // The root view is itself the cell layout.
    RelativeLayout layoutNormalCell = (RelativeLayout) rootView;

    // Only mainTextNormalCell is looked up; findChildViewById searches below rootView, which is
    // why the root comes from a cast instead.
    int id;
    missingId: {
      id = R.id.mainTextNormalCell;
      TextView mainTextNormalCell = ViewBindings.findChildViewById(rootView, id);
      if (mainTextNormalCell == null) {
        break missingId;
      }

      // Both root arguments are the same view object.
      return new NormalCellBinding((RelativeLayout) rootView, layoutNormalCell, mainTextNormalCell);
    }
    // Only one lookup can fail here, so the message always names mainTextNormalCell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
