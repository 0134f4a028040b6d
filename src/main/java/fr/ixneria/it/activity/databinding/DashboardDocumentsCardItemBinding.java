/*
 * Binds the dashboard_documents_card_item layout, a LinearLayout row with an icon and a type
 * label, to typed fields. inflate creates the row and hands it to bind. bind looks up each
 * required child in order and builds the binding only when all are found. A row inflated by other
 * code can be passed to bind directly.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardDocumentsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDocument;

  /**
   * Same object as rootView, obtained by casting the root inside bind.
   */
  @NonNull
  public final LinearLayout layoutItemDocument;

  @NonNull
  public final TextView typeDocument;

  private DashboardDocumentsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDocument, @NonNull LinearLayout layoutItemDocument,
      @NonNull TextView typeDocument) {
    this.rootView = rootView;
    this.iconDocument = iconDocument;
    this.layoutItemDocument = layoutItemDocument;
    this.typeDocument = typeDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDocumentsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDocumentsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches; parent only shapes the layout params, and a
    // true attachToParent relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.dashboard_documents_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDocumentsCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.icon_document;
      // icon_document is looked up first, so if it is absent the exception names it even when
      // type_document is absent too.
      ImageView iconDocument = ViewBindings.findChildViewById(rootView, id);
      if (iconDocument == null) {
        break missingId;
      }

      // The root is cast only after the icon was found, so a row without icon_document reports the
      // missing view before a wrong root type raises ClassCastException.
      LinearLayout layoutItemDocument = (LinearLayout) rootView;

      id = R.id.type_document;
      TextView typeDocument = ViewBindings.findChildViewById(rootView, id);
      if (typeDocument == null) {
        break missingId;
      }

      return new DashboardDocumentsCardItemBinding((LinearLayout) rootView, iconDocument,
          layoutItemDocument, typeDocument);
    }
    // id still holds the failed lookup's id, which getResourceName resolves to a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception: a layout that lacks a child fails at bind time without any declared
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
