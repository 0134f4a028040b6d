/*
 * Binds the fullscreen_image_layout views to typed fields: a close button, a TouchImageView and a
 * PDFView from the barteksc pdf viewer library. inflate builds the layout and calls bind. bind
 * requires all three, so the image view and the PDF view both exist in every instance.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.TouchImageView;

/**
 * Provides direct references to the views of the fullscreen_image_layout layout.
 */
public final class FullscreenImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TouchImageView imgDisplay;

  @NonNull
  public final PDFView webViewPDF;

  private FullscreenImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull TouchImageView imgDisplay,
      @NonNull PDFView webViewPDF) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imgDisplay = imgDisplay;
    this.webViewPDF = webViewPDF;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching is deferred so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.fullscreen_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups store their id first, so a break leaves id on the view that was absent.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.webViewPDF;
      // The lookup result is cast to PDFView; a view of another type under webViewPDF throws
      // ClassCastException instead of reaching the missing-id path.
      PDFView webViewPDF = ViewBindings.findChildViewById(rootView, id);
      if (webViewPDF == null) {
        break missingId;
      }

      return new FullscreenImageLayoutBinding((RelativeLayout) rootView, buttonClose, imgDisplay,
          webViewPDF);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
