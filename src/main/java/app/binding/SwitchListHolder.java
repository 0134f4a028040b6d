/*
 * Holds a RelativeLayout root with two material buttons, a RecyclerView and a toggle switch. bind
 * looks each child up by id under a given root and passes variant 0. The variant field records
 * which layout produced the holder, and getRoot returns the same root layout whatever its value.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.widget.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.R;

public final class SwitchListHolder implements ViewBinding {
   // Tells apart the layouts sharing this holder; all of them use the same root.
   public final int variant;
   public final RelativeLayout rootLayout;
   public final MaterialButton firstButton;
   public final MaterialButton secondButton;
   public final RecyclerView itemList;
   public final SwitchButton switchJustificatif;

   public SwitchListHolder(RelativeLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton, RecyclerView itemList, SwitchButton toggle, int variant) {
      this.variant = variant;
      this.rootLayout = rootLayout;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.itemList = itemList;
      this.switchJustificatif = toggle;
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

   /** Binds the views of css_depot_fiscal under {@code root}. */
   public static SwitchListHolder bind(View root) {
      // The toggle id fills the switchJustificatif field through the constructor's toggle
      // parameter. root must be a RelativeLayout or the cast throws. Any id absent under root
      // yields a null field instead of an exception, so callers using these fields should expect
      // that case when the layout differs.
      return new SwitchListHolder((RelativeLayout) root,
            ViewBindings.findChildViewById(root, R.id.first_button),
            ViewBindings.findChildViewById(root, R.id.second_button),
            ViewBindings.findChildViewById(root, R.id.item_list),
            ViewBindings.findChildViewById(root, R.id.toggle), 0);
   }
}
