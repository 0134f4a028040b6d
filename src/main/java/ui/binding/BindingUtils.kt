/*
 * Keeps the first observer slot of a binding pointed at the given live data holder. It disposes or
 * replaces the old observer as needed, and raises a busy flag while the change runs.
 */
package ui.binding

import app.flow.LiveDataHolder

abstract class BindingUtils {
    open fun notifyChanged(id: Int) {
        // Only takes the lock; nothing else is done here.
        synchronized(this) {
        }
    }

    companion object {
        @JvmStatic
        fun bindLifecycleOwner(viewDataBinding: BindingMapper, liveData: LiveDataHolder?) {
            // The flag is cleared in finally, so it drops even if dispose or bindLiveData throws.
            viewDataBinding.bindingInProgress = true;

            try {
                if (liveData == null) {
                    val current = viewDataBinding.observers[0];
                    if (current != null) {
                        current.dispose();
                    }
                } else {
                    val current = viewDataBinding.observers[0];
                    if (current == null) {
                        viewDataBinding.bindLiveData(liveData);
                    } else if (current.source !== liveData) {
                        current.dispose();

                        viewDataBinding.bindLiveData(liveData);
                    }
                }
            } finally {
                viewDataBinding.bindingInProgress = false;
            }
        }
    }
}
