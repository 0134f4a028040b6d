/*
 * Binds the blank_canvas layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which finds one image view and two text views by id and stores them, together with the
 * root, in an object whose fields never change. bind can also be called directly on a root that
 * was inflated elsewhere, as long as that root is a ConstraintLayout and holds all three ids.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class BlankCanvasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView321;

  @NonNull
  public final TextView textView321;

  @NonNull
  public final TextView textView322;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * views is null.
   */
  private BlankCanvasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView321, @NonNull TextView textView321,
      @NonNull TextView textView322) {
    this.rootView = rootView;
    this.imageView321 = imageView321;
    this.textView321 = textView321;
    this.textView322 = textView322;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root, which the caller adds to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attachment
    // is left false here and done below only on request. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.blank_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankCanvasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imageView321;
      AppCompatImageView imageView321 = ViewBindings.findChildViewById(rootView, id);
      if (imageView321 == null) {
        break missingId;
      }

      id = R.id.textView321;
      TextView textView321 = ViewBindings.findChildViewById(rootView, id);
      if (textView321 == null) {
        break missingId;
      }

      id = R.id.textView322;
      TextView textView322 = ViewBindings.findChildViewById(rootView, id);
      if (textView322 == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found. It throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new BlankCanvasBinding((ConstraintLayout) rootView, imageView321, textView321,
          textView322);
    }
    // At this point id still holds the last id tried. For example, if imageView321 is found but
    // textView321 is not, the message names textView321 in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
