package app.state

import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda shared by two call sites; [variant] picks the behaviour.
 */
class StateFactory(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), (() -> Any?) {
    companion object {
        @JvmField
        val linkedMapFactory = StateFactory(0, 0)

        @JvmField
        val nullFactory = StateFactory(0, 1)
    }

    override fun invoke(): Any? = when (variant) {
        // Variant 0 supplies a FragmentClickListener over a fresh, empty LinkedHashMap, which
        // keeps insertion order.
        0 -> FragmentClickListener(LinkedHashMap())
        else -> null
    }
}
