/*
 * Binds the fsp_validation layout: three checkboxes and a button under a RelativeLayout root.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and hands
 * the root to bind. bind resolves the four children in a fixed order and throws if any is absent,
 * so an instance always holds all of them.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Provides direct references to the views of the fsp_validation layout.
 */
public final class FspValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxConservationPiece;

  @NonNull
  public final CheckBox checkboxExactitude;

  @NonNull
  public final CheckBox checkboxSigne;

  @NonNull
  public final Button validationButton;

  private FspValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxConservationPiece, @NonNull CheckBox checkboxExactitude,
      @NonNull CheckBox checkboxSigne, @NonNull Button validationButton) {
    this.rootView = rootView;
    this.checkboxConservationPiece = checkboxConservationPiece;
    this.checkboxExactitude = checkboxExactitude;
    this.checkboxSigne = checkboxSigne;
    this.validationButton = validationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FspValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FspValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. With true the inflater returns the parent,
    // and the RelativeLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.fsp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FspValidationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out of this block leaves the failed id
    // for the error message below.
    missingId: {
      id = R.id.checkbox_conservation_piece;
      CheckBox checkboxConservationPiece = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConservationPiece == null) {
        break missingId;
      }

      id = R.id.checkbox_exactitude;
      CheckBox checkboxExactitude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExactitude == null) {
        break missingId;
      }

      id = R.id.checkbox_signe;
      CheckBox checkboxSigne = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSigne == null) {
        break missingId;
      }

      // validation_button is looked up last, so when a checkbox is also missing, the checkbox is
      // the one reported.
      id = R.id.validation_button;
      Button validationButton = ViewBindings.findChildViewById(rootView, id);
      if (validationButton == null) {
        break missingId;
      }

      return new FspValidationBinding((RelativeLayout) rootView, checkboxConservationPiece,
          checkboxExactitude, checkboxSigne, validationButton);
    }
    // getResourceName renders the id by name; the error surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
