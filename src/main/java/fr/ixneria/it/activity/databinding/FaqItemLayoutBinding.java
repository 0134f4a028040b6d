/*
 * Binds the faq_item_layout view tree to typed references. Either inflate method builds the layout
 * and passes its root to bind, which finds the icon and text children and wraps them with the root
 * in an immutable holder. Because bind throws instead of returning a partial holder, both public
 * fields are always set once an instance exists.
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

public final class FaqItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faqIconFleche;

  @NonNull
  public final TextView txtItem;

  private FaqItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView faqIconFleche,
      @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.faqIconFleche = faqIconFleche;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.faq_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.faq_icon_fleche;
      ImageView faqIconFleche = ViewBindings.findChildViewById(rootView, id);
      if (faqIconFleche == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FaqItemLayoutBinding((RelativeLayout) rootView, faqIconFleche, txtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
