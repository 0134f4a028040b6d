/*
 * Binds the empty canvas layout, rooted in a ConstraintLayout, to typed fields for its inner
 * layout, two images and three texts, plus a field that stands for the root itself. inflate builds
 * the tree and passes its root to bind, which resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find. pageTwo is not looked up at all but
 * taken from the root, so the root is reachable both through getRoot and through that public
 * field.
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

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class EmptyCanvasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id as a view under the root, so it is a different object from rootView and pageTwo.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView image222;

  @NonNull
  public final AppCompatImageView imageView221;

  /**
   * Same object as rootView: bind fills it by a cast, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout pageTwo;

  @NonNull
  public final TextView textView221;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView223;

  private EmptyCanvasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView image222,
      @NonNull AppCompatImageView imageView221, @NonNull ConstraintLayout pageTwo,
      @NonNull TextView textView221, @NonNull TextView textView222, @NonNull TextView textView223) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image222 = image222;
    this.imageView221 = imageView221;
    this.pageTwo = pageTwo;
    this.textView221 = textView221;
    this.textView222 = textView222;
    this.textView223 = textView223;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the ConstraintLayout root that bind casts and reuses
    // as pageTwo.
    View root = inflater.inflate(R.layout.empty_canvas, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCanvasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six ids are checked here; id tracks the one being looked up so a break reports exactly the
    // view that failed.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image222;
      AppCompatImageView image222 = ViewBindings.findChildViewById(rootView, id);
      if (image222 == null) {
        break missingId;
      }

      id = R.id.imageView221;
      AppCompatImageView imageView221 = ViewBindings.findChildViewById(rootView, id);
      if (imageView221 == null) {
        break missingId;
      }

      // No lookup and no change to id here, so if the next lookup fails, id already holds that
      // next view's id when the break happens.
      ConstraintLayout pageTwo = (ConstraintLayout) rootView;

      id = R.id.textView221;
      TextView textView221 = ViewBindings.findChildViewById(rootView, id);
      if (textView221 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView223;
      TextView textView223 = ViewBindings.findChildViewById(rootView, id);
      if (textView223 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as pageTwo, so both fields
      // refer to the same view.
      return new EmptyCanvasBinding((ConstraintLayout) rootView, constraintLayout, image222,
          imageView221, pageTwo, textView221, textView222, textView223);
    }
    // id is the first of the six checked ids whose lookup returned null, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
