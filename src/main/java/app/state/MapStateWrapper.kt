package app.state

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda shared by two call sites; [variant] picks the behaviour.
 */
class MapStateWrapper(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), ((Any?) -> Any?) {
    companion object {
        @JvmField
        val mapWrapper = MapStateWrapper(1, 0)

        @JvmField
        val identity = MapStateWrapper(1, 1)
    }

    /**
     * Variant 0 wraps the incoming map in a FragmentClickListener; any other variant returns the
     * argument unchanged.
     */
    override fun invoke(p: Any?): Any? = when (variant) {
        0 -> FragmentClickListener(p as Map<*, *>)
        else -> p
    }
}
