/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, leaving the field null when the
 * runtime has no such method.
 */
package suppression

import java.lang.reflect.Method

object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" &&
            method.parameterTypes.singleOrNull() == Throwable::class.java
    }

    init {
        // The result of this lookup is not kept.
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

}
