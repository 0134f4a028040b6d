package app.message.base;

import holder.ArgsBase;
import ui.binding.BindingMapper;

/**
 * Wraps a binding mapper and hands its root to the base holder.
 */
public final class ArgsViewModel extends ArgsBase {
  public final BindingMapper args;

  public ArgsViewModel(BindingMapper args) {
    super(args.root);
    this.args = args;
  }
}
