/*
 * Holds the typed views of one beneficiary row. bind looks up each required id under the root and
 * fails with the resource name of the first one missing. inflate creates the row layout and then
 * binds it. All fields are final and set once in the private constructor, so a binding that exists
 * always has all eight views.
 */
package app.databinding;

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

import fr.ixneria.it.R;

/**
 * Binding for item_css_beneficiaire: one beneficiary row of a CSS request list (first name, birth
 * date, managing organisation, status icon and label, side banner and arrow).
 */
public final class ListItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView prenomText;

  @NonNull
  public final TextView dateNaissanceText;

  @NonNull
  public final TextView organismeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bannerView;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after every lookup
   * has succeeded.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView prenomText, @NonNull TextView dateNaissanceText,
      @NonNull TextView organismeText, @NonNull TextView labelText, @NonNull ImageView statusIcon,
      @NonNull ImageView arrowImage, @NonNull View bannerView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.prenomText = prenomText;
    this.dateNaissanceText = dateNaissanceText;
    this.organismeText = organismeText;
    this.labelText = labelText;
    this.statusIcon = statusIcon;
    this.arrowImage = arrowImage;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the row and attaches it to the parent. */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Always attaches, so parent must not be null on this path.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for the layout params, and it returns the row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_css_beneficiaire, parent, false);
    if (attachToParent) {
      // addView runs only when attaching, so a null parent is accepted only with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    // The first missing view breaks out of this labelled block and skips the constructor, so
    // falling out of the block always means a failure.
    missingId: {
      id = R.id.item_layout;
      // The generic result is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      id = R.id.prenom_text;
      TextView prenomText = ViewBindings.findChildViewById(rootView, id);
      if (prenomText == null) {
        break missingId;
      }
      id = R.id.date_naissance_text;
      TextView dateNaissanceText = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceText == null) {
        break missingId;
      }
      id = R.id.organisme_text;
      TextView organismeText = ViewBindings.findChildViewById(rootView, id);
      if (organismeText == null) {
        break missingId;
      }
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }
      id = R.id.banner_view;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      return new ListItemBinding((ConstraintLayout) rootView, itemLayout, prenomText,
          dateNaissanceText, organismeText, labelText, statusIcon, arrowImage, bannerView);
    }
    // getResourceName gives the full resource name of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
