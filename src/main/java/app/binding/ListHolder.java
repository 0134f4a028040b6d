/*
 * Holds a RelativeLayout root with one material button and a RecyclerView, built by bind from the
 * ids under a given root. The variant field records which layout produced the holder, and getRoot
 * returns the root layout for every variant value.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.R;

public final class ListHolder implements ViewBinding {
   // Tells apart the layouts sharing this holder; all of them use the same root.
   public final int variant;
   public final RelativeLayout rootLayout;
   public final MaterialButton actionButton;
   public final RecyclerView itemList;

   public ListHolder(RelativeLayout rootLayout, MaterialButton actionButton, RecyclerView itemList, int variant) {
      this.variant = variant;
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
      this.itemList = itemList;
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return this.rootLayout;
         default:
            return this.rootLayout;
      }
   }

   /** Binds the views of css_depot_imposition under {@code root}. */
   public static ListHolder bind(View root) {
      // The cast requires root to be a RelativeLayout, or it throws ClassCastException.
      // findChildViewById returns null for an id not found under root, so a missing child leaves a
      // null field rather than failing here. The variant is always 0 from this path.
      return new ListHolder((RelativeLayout) root,
            ViewBindings.findChildViewById(root, R.id.action_button),
            ViewBindings.findChildViewById(root, R.id.item_list), 0);
   }
}
