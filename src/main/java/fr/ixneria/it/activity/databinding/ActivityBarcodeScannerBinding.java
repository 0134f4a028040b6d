/*
 * Binds the activity_barcode_scanner layout: a CoordinatorLayout root with the btnFlash
 * AppCompatButton, the contentFrame FrameLayout and the imgBtnClose AppCompatImageButton, reached
 * through public final fields. inflate creates the view tree and delegates to bind. bind resolves
 * the three children by id and either returns a holder or throws, naming the first absent id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnFlash;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageButton imgBtnClose;

  private ActivityBarcodeScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnFlash, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatImageButton imgBtnClose) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.contentFrame = contentFrame;
    this.imgBtnClose = imgBtnClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, with no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      // Adding after inflation means the binding still wraps the inflated root; inflating with
      // attach set to true would have returned parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so these ids must belong to views
      // below it rather than to rootView itself.
      id = R.id.btn_flash;
      AppCompatButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      AppCompatImageButton imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      return new ActivityBarcodeScannerBinding((CoordinatorLayout) rootView, btnFlash, contentFrame,
          imgBtnClose);
    }
    // getResourceName turns the int id back into its resource name so the message is readable: for
    // example, one ending in id/img_btn_close when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
