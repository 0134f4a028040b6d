/*
 * Binds list_item, a LinearLayout root with two required children: a TextView and a nested
 * LinearLayout. inflate builds the tree and bind looks up each child in turn. The holder is
 * created only when both are found; otherwise bind throws, naming the first id that failed.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemListCodeLibelle;

  @NonNull
  public final LinearLayout vueItemListCodeLibelle;

  private ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemListCodeLibelle,
      @NonNull LinearLayout vueItemListCodeLibelle) {
    this.rootView = rootView;
    this.textViewItemListCodeLibelle = textViewItemListCodeLibelle;
    this.vueItemListCodeLibelle = vueItemListCodeLibelle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the root itself. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is looked up first. If both children are missing, the message names
      // textView_item_list_codeLibelle, because the block exits at the first miss.
      id = R.id.textView_item_list_codeLibelle;
      TextView textViewItemListCodeLibelle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemListCodeLibelle == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it equal to the id that failed when the block
      // breaks.
      id = R.id.vue_item_list_codeLibelle;
      LinearLayout vueItemListCodeLibelle = ViewBindings.findChildViewById(rootView, id);
      if (vueItemListCodeLibelle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListItemBinding((LinearLayout) rootView, textViewItemListCodeLibelle,
          vueItemListCodeLibelle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
