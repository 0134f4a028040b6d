/*
 * Binds the info cell layout, a RelativeLayout root with one required TextView, so callers get
 * typed access without searching the tree themselves.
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

public final class InfoCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate view: bind assigns the cast root to both this field and rootView.
   */
  @NonNull
  public final RelativeLayout layoutInfoCell;

  @NonNull
  public final TextView mainTextInfoCell;

  private InfoCellBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutInfoCell,
      @NonNull TextView mainTextInfoCell) {
    this.rootView = rootView;
    this.layoutInfoCell = layoutInfoCell;
    this.mainTextInfoCell = mainTextInfoCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the caller adds getRoot() wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCellBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      RelativeLayout layoutInfoCell = (RelativeLayout) rootView;

      id = R.id.mainTextInfoCell;
      // findChildViewById searches below the root, and its generic result is cast to TextView
      // here, so a view with this id but of another type throws ClassCastException.
      TextView mainTextInfoCell = ViewBindings.findChildViewById(rootView, id);
      if (mainTextInfoCell == null) {
        break missingId;
      }

      return new InfoCellBinding((RelativeLayout) rootView, layoutInfoCell, mainTextInfoCell);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
