/*
 * Wraps the modal_layout layout: a ConstraintLayout root holding an ImageView, a RelativeLayout
 * and a TextView. inflate creates the tree and bind looks up the three ids in order. bind returns
 * a binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ModalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  /**
   * A RelativeLayout inside the root, typed as such so callers can use it as a ViewGroup without
   * casting.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private so that a binding is made only by bind, with all three views present.
   */
  private ModalLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogClose,
      @NonNull RelativeLayout dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the check below, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break carries the failed id to the lines after the block. For example, with dialog_content
    // absent, dialog_title is never looked up and dialog_content is named.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ModalLayoutBinding((ConstraintLayout) rootView, dialogClose, dialogContent,
          dialogTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
