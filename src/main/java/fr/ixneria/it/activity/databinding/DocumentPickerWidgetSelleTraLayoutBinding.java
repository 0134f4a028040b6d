/*
 * Binds a LinearLayout root to seven children: an ImageView, a RelativeLayout, three Buttons and
 * two ImageButtons. The inflate overloads load document_picker_widget_depot_doc_layout and pass
 * its root to bind. bind resolves the children one after another and returns a holder of public
 * final references. A missing child cuts the chain short and is reported through a
 * NullPointerException naming its ID.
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

public final class DocumentPickerWidgetSelleTraLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apercuDocument;

  @NonNull
  public final RelativeLayout layoutApercuDocument;

  @NonNull
  public final Button photo;

  @NonNull
  public final Button photoDisabled;

  @NonNull
  public final ImageButton suppressionDocument;

  @NonNull
  public final Button telechargement;

  @NonNull
  public final ImageButton zoomDocument;

  private DocumentPickerWidgetSelleTraLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apercuDocument, @NonNull RelativeLayout layoutApercuDocument,
      @NonNull Button photo, @NonNull Button photoDisabled,
      @NonNull ImageButton suppressionDocument, @NonNull Button telechargement,
      @NonNull ImageButton zoomDocument) {
    this.rootView = rootView;
    this.apercuDocument = apercuDocument;
    this.layoutApercuDocument = layoutApercuDocument;
    this.photo = photo;
    this.photoDisabled = photoDisabled;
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
  public static DocumentPickerWidgetSelleTraLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPickerWidgetSelleTraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The IDs that bind checks below must all exist in the layout inflated here,
    // document_picker_widget_depot_doc_layout.
    View root = inflater.inflate(R.layout.document_picker_widget_depot_doc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPickerWidgetSelleTraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups, the order decides which ID is reported. If both photo and zoom_document
    // are absent, only photo is named, because the break at photo skips the rest.
    missingId: {
      ImageView apercuDocument = ViewBindings.findChildViewById(rootView, R.id.apercu_document);
      if (apercuDocument == null) {
        id = R.id.apercu_document;
        break missingId;
      }

      RelativeLayout layoutApercuDocument = ViewBindings.findChildViewById(rootView, R.id.layout_apercu_document);
      if (layoutApercuDocument == null) {
        id = R.id.layout_apercu_document;
        break missingId;
      }

      Button photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        id = R.id.photo;
        break missingId;
      }

      // photo and photo_disabled are distinct IDs, and both must be present; neither lookup is
      // optional.
      Button photoDisabled = ViewBindings.findChildViewById(rootView, R.id.photo_disabled);
      if (photoDisabled == null) {
        id = R.id.photo_disabled;
        break missingId;
      }

      ImageButton suppressionDocument = ViewBindings.findChildViewById(rootView, R.id.suppression_document);
      if (suppressionDocument == null) {
        id = R.id.suppression_document;
        break missingId;
      }

      Button telechargement = ViewBindings.findChildViewById(rootView, R.id.telechargement);
      if (telechargement == null) {
        id = R.id.telechargement;
        break missingId;
      }

      // Last lookup. If it succeeds, control falls through to the constructor; otherwise it goes
      // to the error path after the block.
      ImageButton zoomDocument = ViewBindings.findChildViewById(rootView, R.id.zoom_document);
      if (zoomDocument == null) {
        id = R.id.zoom_document;
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and each reference passed has been
      // checked non-null above.
      return new DocumentPickerWidgetSelleTraLayoutBinding((LinearLayout) rootView, apercuDocument,
          layoutApercuDocument, photo, photoDisabled, suppressionDocument, telechargement,
          zoomDocument);
    }
    // Uses the root view's own Resources to turn id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
