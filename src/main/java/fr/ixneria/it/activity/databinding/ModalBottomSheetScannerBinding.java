/*
 * Wraps the modal_bottom_sheet_scanner layout, whose root is a ConstraintLayout, and keeps six
 * child views: two TextViews, two MaterialButtons, a LinearLayoutCompat and an AppCompatImageView.
 * inflate builds the tree and passes its root to bind, which checks the six ids in field order.
 * Only when all are found does bind call the private constructor. The first missing id ends the
 * checks and is reported by name in a NullPointerException.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class ModalBottomSheetScannerBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the passed root to that type; getRoot returns the
   * same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetProductType;

  @NonNull
  public final TextView bottomSheetTextConfirmation;

  @NonNull
  public final MaterialButton btnCancelProductScan;

  @NonNull
  public final MaterialButton btnValidateProductScan;

  @NonNull
  public final LinearLayoutCompat glutenProductLayout;

  @NonNull
  public final AppCompatImageView pictoModal;

  /**
   * Private; reached from bind once all six views are non-null.
   */
  private ModalBottomSheetScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetProductType, @NonNull TextView bottomSheetTextConfirmation,
      @NonNull MaterialButton btnCancelProductScan,
      @NonNull MaterialButton btnValidateProductScan,
      @NonNull LinearLayoutCompat glutenProductLayout, @NonNull AppCompatImageView pictoModal) {
    this.rootView = rootView;
    this.bottomSheetProductType = bottomSheetProductType;
    this.bottomSheetTextConfirmation = bottomSheetTextConfirmation;
    this.btnCancelProductScan = btnCancelProductScan;
    this.btnValidateProductScan = btnValidateProductScan;
    this.glutenProductLayout = glutenProductLayout;
    this.pictoModal = pictoModal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_scanner, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the first missing view. For
    // example, if btn_cancel_product_scan is absent, the three lookups after it are skipped and
    // that id is reported.
    missingId: {
      id = R.id.bottom_sheet_product_type;
      TextView bottomSheetProductType = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductType == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_text_confirmation;
      TextView bottomSheetTextConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTextConfirmation == null) {
        break missingId;
      }

      id = R.id.btn_cancel_product_scan;
      MaterialButton btnCancelProductScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProductScan == null) {
        break missingId;
      }

      id = R.id.btn_validate_product_scan;
      MaterialButton btnValidateProductScan = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateProductScan == null) {
        break missingId;
      }

      id = R.id.gluten_product_layout;
      LinearLayoutCompat glutenProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (glutenProductLayout == null) {
        break missingId;
      }

      id = R.id.picto_modal;
      AppCompatImageView pictoModal = ViewBindings.findChildViewById(rootView, id);
      if (pictoModal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new ModalBottomSheetScannerBinding((ConstraintLayout) rootView, bottomSheetProductType,
          bottomSheetTextConfirmation, btnCancelProductScan, btnValidateProductScan,
          glutenProductLayout, pictoModal);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
