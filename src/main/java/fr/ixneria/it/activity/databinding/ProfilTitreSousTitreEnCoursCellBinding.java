/*
 * Binds a cell layout whose root is a ConstraintLayout, holding two images and two text views, to
 * typed fields. The inflate overloads inflate the layout and delegate to bind, which finds each
 * child by ID in a fixed order and throws at the first missing one. The private constructor then
 * stores the root and the four children, so a returned binding has no null fields. Unlike the
 * RelativeLayout-rooted bindings, getRoot here returns a ConstraintLayout.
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

import fr.ixneria.it.activity.R;

public final class ProfilTitreSousTitreEnCoursCellBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so getRoot gives callers constraint-specific access without a
   * cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private ProfilTitreSousTitreEnCoursCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull TextView contentText,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilTitreSousTitreEnCoursCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilTitreSousTitreEnCoursCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is attached only by addView below; parent is still passed
    // so it supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profil_titre_sous_titre_en_cours_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilTitreSousTitreEnCoursCellBinding bind(@NonNull View rootView) {
    // Looked up under rootView by ID; a missing view throws NullPointerException with the ID's
    // full resource name, and later lookups are skipped.
    ImageView chevronImage = ViewBindings.findChildViewById(rootView, R.id.chevron_image);
    if (chevronImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.chevron_image)));
    }

    TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
    if (contentText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.content_text)));
    }

    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.icon_image)));
    }

    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_text)));
    }

    // The layout's root element must be a ConstraintLayout; a RelativeLayout or any other root
    // throws ClassCastException here.
    return new ProfilTitreSousTitreEnCoursCellBinding((ConstraintLayout) rootView, chevronImage,
        contentText, iconImage, titleText);
  }
}
