/*
 * Inflates step_hub_item and binds its ConstraintLayout root together with the step_subView_label
 * TextView found beneath it. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the id when the label cannot be found.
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

public final class StepHubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stepSubViewLabel;

  private StepHubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stepSubViewLabel) {
    this.rootView = rootView;
    this.stepSubViewLabel = stepSubViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepHubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepHubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only drives layout params during inflation; when attachToParent is true it must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.step_hub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepHubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Break leaves the block past the return, so control reaches the throw only with id set to the
    // lookup that came back null.
    missingId: {
      id = R.id.step_subView_label;
      TextView stepSubViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepSubViewLabel == null) {
        break missingId;
      }

      // The root is cast after the label lookup succeeds, so a root that is not a ConstraintLayout
      // gives ClassCastException instead of the missing-view message.
      return new StepHubItemBinding((ConstraintLayout) rootView, stepSubViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
