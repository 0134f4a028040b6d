/*
 * A property reference bound to a receiver: get() computes the value directly according to kind,
 * while getter and getDelegate go through the full reflected property that computeReflected
 * requests.
 */
package app.lockfree

import app.state2.TutorialFragment
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class BoundPropertyReference(_flags: Int, val kind: Int, container: Class<*>, receiver: Any?, name: String, signature: String)
    : PropertyReference0(receiver, container, name, signature, _flags) {
    override fun get(): Any? {
        // Kind 0 returns the simple class name of the receiver, which must be non-null; every
        // other kind casts the receiver to TutorialFragment and reads its value.
        return when (kind) {
            0 -> {
                receiver!!::class.java.simpleName

            }
            1 -> {
                (receiver as TutorialFragment).value
            }
            else -> {
                (receiver as TutorialFragment).value

            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    override val getter: KProperty0.Getter<Any?>
        get() = (reflected as KProperty0<Any?>).getter

    @Suppress("UNCHECKED_CAST")
    override fun getDelegate(): Any? = (reflected as KProperty0<Any?>).getDelegate()

    override fun invoke(): Any? {
        return get()
    }

    /**
     * Asks the reflection factory for the full property, so getter and getDelegate work where
     * Kotlin reflection is present.
     */
    override fun computeReflected(): KCallable<*> {
        return Reflection.property0(this)
    }

}
