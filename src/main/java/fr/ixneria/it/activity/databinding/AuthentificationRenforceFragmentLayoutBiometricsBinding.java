/*
 * Holds typed references to the views of the biometric strong-authentication layout, so callers
 * can reach each view without looking it up again. Callers inflate the layout through either
 * inflate method, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find, so a built instance never holds a null view. The root must be a
 * ConstraintLayout, and that same object is also exposed as motionLayout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;

public final class AuthentificationRenforceFragmentLayoutBiometricsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind stores the same object in motionLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authBioButtonLayout;

  @NonNull
  public final RelativeLayout authentInfosUserSave;

  @NonNull
  public final TextView authentUserName;

  @NonNull
  public final CircleImageView authentUserPicture;

  @NonNull
  public final MaterialButton btValider;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final Toolbar loginToolbar;

  /**
   * Filled from the root itself rather than from an ID lookup, so it and rootView always refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final LinearLayout ouLayout;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final AppCompatImageView toolbarlayoutBackButton;

  @NonNull
  public final AppCompatImageView toolbarlayoutHelpButton;

  @NonNull
  public final TextView toolbarlayoutTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private AuthentificationRenforceFragmentLayoutBiometricsBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout authBioButtonLayout,
      @NonNull RelativeLayout authentInfosUserSave, @NonNull TextView authentUserName,
      @NonNull CircleImageView authentUserPicture, @NonNull MaterialButton btValider,
      @NonNull ImageView imageView5, @NonNull AppCompatImageView imageView7,
      @NonNull Toolbar loginToolbar, @NonNull ConstraintLayout motionLayout,
      @NonNull LinearLayout ouLayout, @NonNull TextView textView17,
      @NonNull AppCompatImageView toolbarlayoutBackButton,
      @NonNull AppCompatImageView toolbarlayoutHelpButton, @NonNull TextView toolbarlayoutTitle) {
    this.rootView = rootView;
    this.authBioButtonLayout = authBioButtonLayout;
    this.authentInfosUserSave = authentInfosUserSave;
    this.authentUserName = authentUserName;
    this.authentUserPicture = authentUserPicture;
    this.btValider = btValider;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.loginToolbar = loginToolbar;
    this.motionLayout = motionLayout;
    this.ouLayout = ouLayout;
    this.textView17 = textView17;
    this.toolbarlayoutBackButton = toolbarlayoutBackButton;
    this.toolbarlayoutHelpButton = toolbarlayoutHelpButton;
    this.toolbarlayoutTitle = toolbarlayoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static AuthentificationRenforceFragmentLayoutBiometricsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthentificationRenforceFragmentLayoutBiometricsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only to build the root's layout
    // params; returning the inflated root, not the parent, depends on adding it by hand below.
    View root = inflater.inflate(R.layout.authentification_renforce_fragment_layout_biometrics, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthentificationRenforceFragmentLayoutBiometricsBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked; a failed lookup breaks out with this still set to the missing
    // ID, which the code after the block turns into the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants only, so a view matched here is never
      // the root itself.
      id = R.id.auth_bio_button_layout;
      ConstraintLayout authBioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (authBioButtonLayout == null) {
        break missingId;
      }

      id = R.id.authent_infos_user_save;
      RelativeLayout authentInfosUserSave = ViewBindings.findChildViewById(rootView, id);
      if (authentInfosUserSave == null) {
        break missingId;
      }

      id = R.id.authent_user_name;
      TextView authentUserName = ViewBindings.findChildViewById(rootView, id);
      if (authentUserName == null) {
        break missingId;
      }

      id = R.id.authent_user_picture;
      CircleImageView authentUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (authentUserPicture == null) {
        break missingId;
      }

      id = R.id.btValider;
      MaterialButton btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      Toolbar loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup because the child search skips the root; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.ou_layout;
      LinearLayout ouLayout = ViewBindings.findChildViewById(rootView, id);
      if (ouLayout == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_back_button;
      AppCompatImageView toolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_help_button;
      AppCompatImageView toolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutHelpButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_title;
      TextView toolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new AuthentificationRenforceFragmentLayoutBiometricsBinding((ConstraintLayout) rootView,
          authBioButtonLayout, authentInfosUserSave, authentUserName, authentUserPicture, btValider,
          imageView5, imageView7, loginToolbar, motionLayout, ouLayout, textView17,
          toolbarlayoutBackButton, toolbarlayoutHelpButton, toolbarlayoutTitle);
    }
    // Reports only the first missing ID in lookup order: if ou_layout and textView17 were both
    // absent, the message names ou_layout alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
