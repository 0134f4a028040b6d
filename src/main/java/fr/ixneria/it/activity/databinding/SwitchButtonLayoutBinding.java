/*
 * Inflates switch_button_layout and binds its ConstraintLayout root with four children:
 * button_layout, label, left_button and right_button. bind searches for each in that order, and
 * the first one missing ends the search with a NullPointerException carrying its resource name, so
 * a returned binding holds all four.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class SwitchButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView label;

  /**
   * Declared as TextView, so the view behind left_button must be a TextView or a subclass; any
   * other type fails the assignment from findChildViewById with ClassCastException.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  private SwitchButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView label, @NonNull TextView leftButton,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.label = label;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.switch_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked example: with button_layout, label and left_button found but right_button missing, id
    // is R.id.right_button at the break, and the thrown message names that view.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new SwitchButtonLayoutBinding((ConstraintLayout) rootView, buttonLayout, label,
          leftButton, rightButton);
    }
    // The resource name is resolved only on this failure path, so a successful bind never touches
    // the Resources object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
