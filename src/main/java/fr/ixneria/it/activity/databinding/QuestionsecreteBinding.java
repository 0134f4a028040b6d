/*
 * Binds the questionsecrete layout, a FrameLayout root with one required CheckedTextView child
 * under R.id.textview, so callers get that view as a typed field. Both inflate overloads end in
 * bind, which throws a NullPointerException naming textview when that child is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class QuestionsecreteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CheckedTextView carries its own checked state, read and set through isChecked and setChecked
   * on this field.
   */
  @NonNull
  public final CheckedTextView textview;

  /**
   * Private; instances come only from bind after textview has been found.
   */
  private QuestionsecreteBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsecreteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsecreteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attaching happens below, so root stays the
    // FrameLayout that bind expects.
    View root = inflater.inflate(R.layout.questionsecrete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsecreteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.textview;
      // Searches only below the FrameLayout, so textview must be a descendant, not the root
      // itself.
      CheckedTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root is another type.
      return new QuestionsecreteBinding((FrameLayout) rootView, textview);
    }
    // Here id can only be R.id.textview, so the message always ends in id/textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
