/*
 * Binds affichage_pdf_layout, a RelativeLayout root holding a share_area_layout subtree and a
 * PDFView. The share area is wrapped by passing its view to ShareLayoutBinding.bind, so callers
 * reach it as a nested binding. bind finds and wraps it before it looks up webViewPDF, and throws
 * with the first missing id's name if either lookup fails.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import fr.ixneria.it.activity.R;

public final class AffichagePdfLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the share_area_layout view rather than the view itself.
   */
  @NonNull
  public final ShareLayoutBinding shareAreaLayout;

  @NonNull
  public final PDFView webViewPDF;

  private AffichagePdfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShareLayoutBinding shareAreaLayout, @NonNull PDFView webViewPDF) {
    this.rootView = rootView;
    this.shareAreaLayout = shareAreaLayout;
    this.webViewPDF = webViewPDF;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichagePdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichagePdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.affichage_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichagePdfLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_area_layout;
      View shareAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAreaLayout == null) {
        break missingId;
      }
      // Wrapping happens before the PDFView lookup, so an exception from ShareLayoutBinding.bind
      // propagates before webViewPDF is ever checked.
      ShareLayoutBinding binding_shareAreaLayout = ShareLayoutBinding.bind(shareAreaLayout);

      id = R.id.webViewPDF;
      PDFView webViewPDF = ViewBindings.findChildViewById(rootView, id);
      if (webViewPDF == null) {
        break missingId;
      }

      return new AffichagePdfLayoutBinding((RelativeLayout) rootView, binding_shareAreaLayout,
          webViewPDF);
    }
    // When share_area_layout is present but webViewPDF is not, id holds R.id.webViewPDF and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
