/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it. Equality and
 * hashing follow the wrapped function, so two wrappers around the same function count as one
 * observer when it is removed.
 */
package address.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(
    val mode: Int,
    val function: (Any?) -> Any?,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that also exposes a function delegate can be equal, and then only
        // if the delegates are equal.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
