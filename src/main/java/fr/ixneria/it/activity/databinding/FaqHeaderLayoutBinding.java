/*
 * Gives typed access to the arrow icon and header text of the FAQ header layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind, which checks the icon first
 * and then the text and throws a NullPointerException naming the first id that is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class FaqHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faqIconFleche;

  @NonNull
  public final TextView txtHeader;

  private FaqHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faqIconFleche, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.faqIconFleche = faqIconFleche;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root itself; a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.faq_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqHeaderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If the icon is missing, the text is never looked up and the icon's id is the one reported.
    missingId: {
      id = R.id.faq_icon_fleche;
      ImageView faqIconFleche = ViewBindings.findChildViewById(rootView, id);
      if (faqIconFleche == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FaqHeaderLayoutBinding((RelativeLayout) rootView, faqIconFleche, txtHeader);
    }
    // id is the icon's or the text's id, whichever lookup failed first, turned into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
