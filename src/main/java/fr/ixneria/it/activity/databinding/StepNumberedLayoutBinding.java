/*
 * Inflates step_numbered_layout and binds its ConstraintLayout root with six children looked up by
 * id, plus stepBloc, which is the root itself. bind runs the lookups in a fixed order and stops at
 * the first missing one, reporting it by resource name, so a binding exists only once all six are
 * found.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class StepNumberedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View breadcrumbBody;

  @NonNull
  public final TextView breadcrumbHead;

  @NonNull
  public final LinearLayoutCompat headlineStep;

  @NonNull
  public final TextView nonrenseigne;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching its children.
   */
  @NonNull
  public final ConstraintLayout stepBloc;

  @NonNull
  public final TextView stepTitle;

  /**
   * Valid only until the stub is inflated, since inflating replaces the stub in the view
   * hierarchy.
   */
  @NonNull
  public final ViewStub viewstubDetail;

  private StepNumberedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View breadcrumbBody, @NonNull TextView breadcrumbHead,
      @NonNull LinearLayoutCompat headlineStep, @NonNull TextView nonrenseigne,
      @NonNull ConstraintLayout stepBloc, @NonNull TextView stepTitle,
      @NonNull ViewStub viewstubDetail) {
    this.rootView = rootView;
    this.breadcrumbBody = breadcrumbBody;
    this.breadcrumbHead = breadcrumbHead;
    this.headlineStep = headlineStep;
    this.nonrenseigne = nonrenseigne;
    this.stepBloc = stepBloc;
    this.stepTitle = stepTitle;
    this.viewstubDetail = viewstubDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepNumberedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepNumberedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields correct layout params; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.step_numbered_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepNumberedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked example: with breadcrumb_body, breadcrumb_head and headline_step found but
    // nonrenseigne absent, id is R.id.nonrenseigne at the break, so the message names it and
    // step_title and viewstub_detail are never looked up.
    missingId: {
      id = R.id.breadcrumb_body;
      View breadcrumbBody = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbBody == null) {
        break missingId;
      }

      id = R.id.breadcrumb_head;
      TextView breadcrumbHead = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbHead == null) {
        break missingId;
      }

      id = R.id.headline_step;
      LinearLayoutCompat headlineStep = ViewBindings.findChildViewById(rootView, id);
      if (headlineStep == null) {
        break missingId;
      }

      id = R.id.nonrenseigne;
      TextView nonrenseigne = ViewBindings.findChildViewById(rootView, id);
      if (nonrenseigne == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.nonrenseigne; a root that is not a
      // ConstraintLayout fails with ClassCastException at this point, before step_title is
      // searched for.
      ConstraintLayout stepBloc = (ConstraintLayout) rootView;

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.viewstub_detail;
      ViewStub viewstubDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewstubDetail == null) {
        break missingId;
      }

      return new StepNumberedLayoutBinding((ConstraintLayout) rootView, breadcrumbBody,
          breadcrumbHead, headlineStep, nonrenseigne, stepBloc, stepTitle, viewstubDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
