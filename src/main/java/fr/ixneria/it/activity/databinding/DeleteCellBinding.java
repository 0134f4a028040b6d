/*
 * Binds delete_cell, a RelativeLayout row with an ImageView and a main TextView. bind looks up the
 * icon, takes the root itself as layoutDeleteCell, then looks up the text, so the root appears
 * both as the private root and as a public field. Both inflate overloads end in bind. A successful
 * call gives an instance with all three fields set, and a failure throws with the id's resource
 * name.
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

public final class DeleteCellBinding implements ViewBinding {
  /**
   * This is the same object as layoutDeleteCell. Both are filled from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconActionDeleteCell;

  @NonNull
  public final RelativeLayout layoutDeleteCell;

  @NonNull
  public final TextView mainTextDeleteCell;

  private DeleteCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconActionDeleteCell, @NonNull RelativeLayout layoutDeleteCell,
      @NonNull TextView mainTextDeleteCell) {
    this.rootView = rootView;
    this.iconActionDeleteCell = iconActionDeleteCell;
    this.layoutDeleteCell = layoutDeleteCell;
    this.mainTextDeleteCell = mainTextDeleteCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout params. The separate
    // addView, run only when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase resources, so a failure message reports them in that form.
      id = R.id.iconActionDeleteCell;
      ImageView iconActionDeleteCell = ViewBindings.findChildViewById(rootView, id);
      if (iconActionDeleteCell == null) {
        break missingId;
      }

      // The root is taken by cast, because findChildViewById searches only descendants and would
      // never match it.
      RelativeLayout layoutDeleteCell = (RelativeLayout) rootView;

      id = R.id.mainTextDeleteCell;
      TextView mainTextDeleteCell = ViewBindings.findChildViewById(rootView, id);
      if (mainTextDeleteCell == null) {
        break missingId;
      }

      return new DeleteCellBinding((RelativeLayout) rootView, iconActionDeleteCell,
          layoutDeleteCell, mainTextDeleteCell);
    }
    // For example, a layout lacking mainTextDeleteCell passes the icon lookup and breaks with id
    // set to R.id.mainTextDeleteCell, which becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
