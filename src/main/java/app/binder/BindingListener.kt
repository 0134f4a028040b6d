/*
 * It extends WeakReference, so the binding can be garbage collected while this listener still
 * exists.
 */
package app.binder

import java.lang.ref.WeakReference
import ui.binding.BindingMapper

/**
 * Weak link from an observed source to the binding that shows it: [id] is the binding's local
 * field id and [extra] the observed target, dropped by [unregister].
 */
class BindingListener(binding: BindingMapper, val id: Int) : WeakReference<BindingMapper>(binding) {
    var extra: Any? = null

    fun unregister(): Boolean {
        // Reports whether a target was held before clearing it, so a second call returns false.
        val registered = extra != null
        extra = null
        return registered
    }
}
