/*
 * Wraps section_cell, rooted in a RelativeLayout, and exposes an icon ImageView, two TextViews and
 * the root itself under a second name. inflate builds the tree and delegates to bind. bind finds
 * the icon and both texts by id and throws, naming the first one missing, so a returned binding
 * always has every field set.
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

public final class SectionCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIconSectionCell;

  /**
   * The same object as rootView, so anything set through layoutSectionCell, such as a click
   * listener, applies to the whole cell.
   */
  @NonNull
  public final RelativeLayout layoutSectionCell;

  @NonNull
  public final TextView mainTextSectionCell;

  @NonNull
  public final TextView secondaryTextSectionCell;

  private SectionCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionIconSectionCell, @NonNull RelativeLayout layoutSectionCell,
      @NonNull TextView mainTextSectionCell, @NonNull TextView secondaryTextSectionCell) {
    this.rootView = rootView;
    this.actionIconSectionCell = actionIconSectionCell;
    this.layoutSectionCell = layoutSectionCell;
    this.mainTextSectionCell = mainTextSectionCell;
    this.secondaryTextSectionCell = secondaryTextSectionCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and that call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionIconSectionCell;
      ImageView actionIconSectionCell = ViewBindings.findChildViewById(rootView, id);
      if (actionIconSectionCell == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by a lookup, so no id is checked and id keeps
      // the icon's id. The cast runs before the text lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even if a text view is also missing.
      RelativeLayout layoutSectionCell = (RelativeLayout) rootView;

      id = R.id.mainTextSectionCell;
      TextView mainTextSectionCell = ViewBindings.findChildViewById(rootView, id);
      if (mainTextSectionCell == null) {
        break missingId;
      }

      id = R.id.secondaryTextSectionCell;
      TextView secondaryTextSectionCell = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextSectionCell == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutSectionCell, so both fields
      // hold the same view.
      return new SectionCellBinding((RelativeLayout) rootView, actionIconSectionCell,
          layoutSectionCell, mainTextSectionCell, secondaryTextSectionCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
