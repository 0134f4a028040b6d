/*
 * Binds list_icons_cell, whose RelativeLayout root holds a FlowLayout child with the same id name,
 * list_icons_cell. The root is exposed twice: once through getRoot and once as
 * layoutListIconsCell. inflate builds the tree and bind finds the FlowLayout, throwing when it is
 * missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.FlowLayout;

public final class ListIconsCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, published as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout layoutListIconsCell;

  @NonNull
  public final FlowLayout listIconsCell;

  private ListIconsCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutListIconsCell, @NonNull FlowLayout listIconsCell) {
    this.rootView = rootView;
    this.layoutListIconsCell = layoutListIconsCell;
    this.listIconsCell = listIconsCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIconsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIconsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the inflated RelativeLayout. It is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_icons_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIconsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of the wrong type throws ClassCastException
      // even when the child is present.
      RelativeLayout layoutListIconsCell = (RelativeLayout) rootView;
      id = R.id.list_icons_cell;
      // The generic result is checked against FlowLayout on assignment, so a view with this id but
      // another type throws ClassCastException.
      FlowLayout listIconsCell = ViewBindings.findChildViewById(rootView, id);
      if (listIconsCell == null) {
        break missingId;
      }

      return new ListIconsCellBinding((RelativeLayout) rootView, layoutListIconsCell, listIconsCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
