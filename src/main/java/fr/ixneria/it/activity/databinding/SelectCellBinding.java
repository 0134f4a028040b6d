/*
 * Wraps select_cell, rooted in a RelativeLayout, with an icon ImageView, a main TextView, and the
 * root repeated as layoutSelectCell. inflate creates the tree from the layout and delegates to
 * bind. bind resolves the two children by id in order, throwing with the name of the first absent
 * one, so a returned binding never has an unset field.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class SelectCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconActionSelectCell;

  /**
   * The root view itself, stored under a second name by bind, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout layoutSelectCell;

  @NonNull
  public final TextView mainTextSelectCell;

  private SelectCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconActionSelectCell, @NonNull RelativeLayout layoutSelectCell,
      @NonNull TextView mainTextSelectCell) {
    this.rootView = rootView;
    this.iconActionSelectCell = iconActionSelectCell;
    this.layoutSelectCell = layoutSelectCell;
    this.mainTextSelectCell = mainTextSelectCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root. Attaching is still
    // done only by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconActionSelectCell;
      ImageView iconActionSelectCell = ViewBindings.findChildViewById(rootView, id);
      if (iconActionSelectCell == null) {
        break missingId;
      }

      // The root is reused by a cast instead of being looked up, so this step checks no id. A root
      // that is not a RelativeLayout throws ClassCastException here, before the text lookup runs.
      RelativeLayout layoutSelectCell = (RelativeLayout) rootView;

      id = R.id.mainTextSelectCell;
      TextView mainTextSelectCell = ViewBindings.findChildViewById(rootView, id);
      if (mainTextSelectCell == null) {
        break missingId;
      }

      return new SelectCellBinding((RelativeLayout) rootView, iconActionSelectCell, layoutSelectCell,
          mainTextSelectCell);
    }
    // id still holds the failed lookup's id. For example, if mainTextSelectCell is missing, the
    // message names mainTextSelectCell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
