/*
 * Binds the bottom_sheet_error_scanner layout to typed fields. The inflate overloads build the
 * layout and pass its root to bind. bind reuses the root as the container and looks up a close
 * button, an alert image and a message text by id, then stores them all in an object whose fields
 * never change. The root must be a ConstraintLayout, and it must hold all three child ids, or bind
 * throws.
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

public final class BottomSheetErrorScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final MaterialButton btnCloseModal;

  @NonNull
  public final ImageView imgAlertScanner;

  @NonNull
  public final TextView textMsgErreur;

  /**
   * bottomSheetContainer and rootView receive the same object from bind, so both the field and
   * getRoot refer to one view.
   */
  private BottomSheetErrorScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull MaterialButton btnCloseModal,
      @NonNull ImageView imgAlertScanner, @NonNull TextView textMsgErreur) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnCloseModal = btnCloseModal;
    this.imgAlertScanner = imgAlertScanner;
    this.textMsgErreur = textMsgErreur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation, and it is attached explicitly below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_error_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorScannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The container is the root itself, not a child, and no lookup is done for it. Because this
      // cast runs first, a root of another type fails with ClassCastException before any child id
      // is checked.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.btn_close_modal;
      // The lookup returns the type of the receiving variable. So a view that has this id but is
      // not a MaterialButton fails with ClassCastException here instead of reaching the null
      // check.
      MaterialButton btnCloseModal = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseModal == null) {
        break missingId;
      }

      id = R.id.img_alert_scanner;
      ImageView imgAlertScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertScanner == null) {
        break missingId;
      }

      id = R.id.text_msg_erreur;
      TextView textMsgErreur = ViewBindings.findChildViewById(rootView, id);
      if (textMsgErreur == null) {
        break missingId;
      }

      return new BottomSheetErrorScannerBinding((ConstraintLayout) rootView, bottomSheetContainer,
          btnCloseModal, imgAlertScanner, textMsgErreur);
    }
    // id holds the id whose lookup failed. For example, if btn_close_modal and img_alert_scanner
    // are found but text_msg_erreur is not, the message ends with the full resource name of
    // text_msg_erreur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
