/*
 * Holds typed references to the views of the document picker widget layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each view by its id and
 * throws if any of them is absent. Once the object is built, it only hands out these fixed, final
 * references.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class DocumentPickerWidgetLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apercuDocument;

  @NonNull
  public final RelativeLayout layoutApercuDocument;

  @NonNull
  public final Button photo;

  @NonNull
  public final ImageButton suppressionDocument;

  @NonNull
  public final Button telechargement;

  @NonNull
  public final ImageButton zoomDocument;

  private DocumentPickerWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apercuDocument, @NonNull RelativeLayout layoutApercuDocument,
      @NonNull Button photo, @NonNull ImageButton suppressionDocument,
      @NonNull Button telechargement, @NonNull ImageButton zoomDocument) {
    this.rootView = rootView;
    this.apercuDocument = apercuDocument;
    this.layoutApercuDocument = layoutApercuDocument;
    this.photo = photo;
    this.suppressionDocument = suppressionDocument;
    this.telechargement = telechargement;
    this.zoomDocument = zoomDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPickerWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters are not applied, and the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPickerWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root, which bind needs,
    // rather than the parent; parent is still passed so the root gets layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.document_picker_widget_layout, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPickerWidgetLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each found view falls through to the next lookup. A failed lookup breaks out of the block
    // with id still holding the id that was not found, and the code after the block uses it for
    // the message.
    missingId: {
      id = R.id.apercu_document;
      ImageView apercuDocument = ViewBindings.findChildViewById(rootView, id);
      if (apercuDocument == null) {
        break missingId;
      }

      id = R.id.layout_apercu_document;
      RelativeLayout layoutApercuDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutApercuDocument == null) {
        break missingId;
      }

      id = R.id.photo;
      Button photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.suppression_document;
      ImageButton suppressionDocument = ViewBindings.findChildViewById(rootView, id);
      if (suppressionDocument == null) {
        break missingId;
      }

      id = R.id.telechargement;
      Button telechargement = ViewBindings.findChildViewById(rootView, id);
      if (telechargement == null) {
        break missingId;
      }

      id = R.id.zoom_document;
      ImageButton zoomDocument = ViewBindings.findChildViewById(rootView, id);
      if (zoomDocument == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view error.
      return new DocumentPickerWidgetLayoutBinding((LinearLayout) rootView, apercuDocument,
          layoutApercuDocument, photo, suppressionDocument, telechargement, zoomDocument);
    }
    // getResourceName gives the full resource name (package, type and entry), so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
