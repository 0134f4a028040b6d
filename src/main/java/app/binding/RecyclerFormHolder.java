/*
 * Abstract binding base for a list screen with one action button and a RecyclerView, plus public
 * listener and viewModel slots that start as null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.depot.EmployeurViewModel;
import app.depot.EmployeurFragment;

import ui.binding.BindingMapper;

public abstract class RecyclerFormHolder extends BindingMapper {
   public final Button actionButton;
   public final RecyclerView itemList;
   public EmployeurFragment listener;
   public EmployeurViewModel viewModel;

   public RecyclerFormHolder(View root, Button actionButton, RecyclerView itemList) {
      super(null, root, 1);
      this.actionButton = actionButton;
      this.itemList = itemList;
   }
}
