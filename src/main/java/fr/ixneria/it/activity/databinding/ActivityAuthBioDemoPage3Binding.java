/*
 * Gives typed access to five child views of the activity_auth_bio_demo_page3 layout under a
 * ConstraintLayout root: three TextViews, a MaterialButton and an ImageView. Callers get an
 * instance from inflate, which inflates the layout and optionally adds it to a parent before
 * calling bind, or from bind directly on an existing view. bind checks the five ids in a fixed
 * order and throws on the first that is absent. The constructor is private and only called after
 * every check passes, so a constructed instance has every field set.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class ActivityAuthBioDemoPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authBioTitle2;

  @NonNull
  public final MaterialButton btValiderAuthBioPage3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private ActivityAuthBioDemoPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authBioTitle2, @NonNull MaterialButton btValiderAuthBioPage3,
      @NonNull ImageView imageView6, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.authBioTitle2 = authBioTitle2;
    this.btValiderAuthBioPage3 = btValiderAuthBioPage3;
    this.imageView6 = imageView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBioDemoPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from one and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBioDemoPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; adding it by hand below lets this method
    // return the layout root even when a parent is used.
    View root = inflater.inflate(R.layout.activity_auth_bio_demo_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBioDemoPage3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names
      // authBioTitle2 first, then btValiderAuthBioPage3, and so on.
      id = R.id.authBioTitle2;
      TextView authBioTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (authBioTitle2 == null) {
        break missingId;
      }

      id = R.id.btValiderAuthBioPage3;
      MaterialButton btValiderAuthBioPage3 = ViewBindings.findChildViewById(rootView, id);
      if (btValiderAuthBioPage3 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast then assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAuthBioDemoPage3Binding((ConstraintLayout) rootView, authBioTitle2,
          btValiderAuthBioPage3, imageView6, textView8, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
