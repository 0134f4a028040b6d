/*
 * Wraps a generated binding as a RecyclerView row holder whose item view is the binding's root,
 * keeping the binding for later access.
 */
package app.message.base;

import androidx.recyclerview.widget.RecyclerView;
import ui.binding.BindingMapper;

public final class ArgsViewModel extends RecyclerView.ViewHolder {
  public final BindingMapper args;

  public ArgsViewModel(BindingMapper args) {
    super(args.getRoot());
    this.args = args;
  }
}
