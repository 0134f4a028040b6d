/*
 * Binds alert_dialog_view, a ConstraintLayout root with one TextView exposed as
 * alertDialogMessage. Callers get an instance from inflate or bind. bind requires
 * alert_dialog_message to be present and otherwise throws a NullPointerException carrying its
 * resource name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class AlertDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogMessage;

  private AlertDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogMessage) {
    this.rootView = rootView;
    this.alertDialogMessage = alertDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here would throw, so callers must
      // supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert_dialog_message;
      TextView alertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogMessage == null) {
        break missingId;
      }

      // The holder is built only after the lookup succeeds, so alertDialogMessage is never null
      // once constructed.
      return new AlertDialogViewBinding((ConstraintLayout) rootView, alertDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
