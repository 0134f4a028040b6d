/*
 * Inflates step_layout and binds its ConstraintLayout root with four children: bloc, nonrenseigne,
 * title and viewstub_detail. bind finds them one at a time in that order and throws with the
 * resource name of the first absent one, so nothing is built unless all four are present.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class StepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bloc;

  @NonNull
  public final TextView nonrenseigne;

  @NonNull
  public final TextView title;

  /**
   * A ViewStub reference is only useful until the stub is inflated, because inflating replaces the
   * stub in the hierarchy; after that this field no longer points at a view in the layout.
   */
  @NonNull
  public final ViewStub viewstubDetail;

  private StepLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bloc,
      @NonNull TextView nonrenseigne, @NonNull TextView title, @NonNull ViewStub viewstubDetail) {
    this.rootView = rootView;
    this.bloc = bloc;
    this.nonrenseigne = nonrenseigne;
    this.title = title;
    this.viewstubDetail = viewstubDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked example: if bloc and nonrenseigne are found but title is not, id equals R.id.title at
    // the break and the message names it, while viewstub_detail is never checked.
    missingId: {
      id = R.id.bloc;
      LinearLayout bloc = ViewBindings.findChildViewById(rootView, id);
      if (bloc == null) {
        break missingId;
      }

      id = R.id.nonrenseigne;
      TextView nonrenseigne = ViewBindings.findChildViewById(rootView, id);
      if (nonrenseigne == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewstub_detail;
      ViewStub viewstubDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewstubDetail == null) {
        break missingId;
      }

      return new StepLayoutBinding((ConstraintLayout) rootView, bloc, nonrenseigne, title,
          viewstubDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
