/*
 * Binds affichage_pdf_lre_layout, a RelativeLayout root with the same two ids that
 * AffichagePdfLayoutBinding uses, but wrapping share_area_layout with ShareLayoutLreBinding
 * instead of ShareLayoutBinding. bind looks up and wraps the share area first, then the PDFView,
 * stopping at the first missing id; inflate always ends in bind.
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

public final class AffichagePdfLreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ShareLayoutLreBinding.bind from the view found under share_area_layout, so its type
   * decides what callers can reach inside that area.
   */
  @NonNull
  public final ShareLayoutLreBinding shareAreaLayout;

  @NonNull
  public final PDFView webViewPDF;

  private AffichagePdfLreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShareLayoutLreBinding shareAreaLayout, @NonNull PDFView webViewPDF) {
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
  public static AffichagePdfLreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichagePdfLreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is this layout's root; parent, if any, only lends
    // layout params until addView below.
    View root = inflater.inflate(R.layout.affichage_pdf_lre_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichagePdfLreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_area_layout;
      View shareAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAreaLayout == null) {
        break missingId;
      }
      ShareLayoutLreBinding binding_shareAreaLayout = ShareLayoutLreBinding.bind(shareAreaLayout);

      id = R.id.webViewPDF;
      PDFView webViewPDF = ViewBindings.findChildViewById(rootView, id);
      if (webViewPDF == null) {
        break missingId;
      }

      // Both lookups passed; the RelativeLayout cast fails with ClassCastException if the root is
      // another type.
      return new AffichagePdfLreLayoutBinding((RelativeLayout) rootView, binding_shareAreaLayout,
          webViewPDF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
