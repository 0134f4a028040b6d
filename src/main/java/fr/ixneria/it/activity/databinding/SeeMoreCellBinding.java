/*
 * Wraps see_more_cell, rooted in a RelativeLayout, with an icon ImageView, one TextView, and the
 * root exposed again as layoutSeeMoreCell. inflate builds the tree and hands its root to bind.
 * bind checks the icon and the text by id and returns a binding only when both exist, otherwise
 * throwing with the missing id's name.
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

public final class SeeMoreCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconActionSeeMoreCell;

  /**
   * Holds the same object as rootView, not a separate child view, so it needs no lookup of its
   * own.
   */
  @NonNull
  public final RelativeLayout layoutSeeMoreCell;

  @NonNull
  public final TextView mainTextSeeMoreCell;

  private SeeMoreCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconActionSeeMoreCell, @NonNull RelativeLayout layoutSeeMoreCell,
      @NonNull TextView mainTextSeeMoreCell) {
    this.rootView = rootView;
    this.iconActionSeeMoreCell = iconActionSeeMoreCell;
    this.layoutSeeMoreCell = layoutSeeMoreCell;
    this.mainTextSeeMoreCell = mainTextSeeMoreCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes only to the explicit addView below, so a true value with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.see_more_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconActionSeeMoreCell;
      ImageView iconActionSeeMoreCell = ViewBindings.findChildViewById(rootView, id);
      if (iconActionSeeMoreCell == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root of the wrong type therefore fails with
      // ClassCastException before mainTextSeeMoreCell is ever checked.
      RelativeLayout layoutSeeMoreCell = (RelativeLayout) rootView;

      id = R.id.mainTextSeeMoreCell;
      TextView mainTextSeeMoreCell = ViewBindings.findChildViewById(rootView, id);
      if (mainTextSeeMoreCell == null) {
        break missingId;
      }

      return new SeeMoreCellBinding((RelativeLayout) rootView, iconActionSeeMoreCell,
          layoutSeeMoreCell, mainTextSeeMoreCell);
    }
    // Reached only through a break, when id holds the id whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
