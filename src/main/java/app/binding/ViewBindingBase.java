/*
 * Abstract binding base that forwards its three arguments to BindingMapper unchanged and adds two
 * variables, data and handler, which are null until set.
 */
package app.binding;

import android.view.View;

import app.message.base.ViewModelHostFragment;

import ui.binding.BindingMapper;

public abstract class ViewBindingBase extends BindingMapper {

    public Object data;

    public ViewModelHostFragment handler;

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
