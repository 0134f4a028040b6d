/*
 * Read callback for a derived state calculation that rejects reads of the derived state itself.
 * For each state object read, it records the smallest relative nesting level seen.
 */
package app.state2

import androidx.collection.MutableObjectIntMap
import app.touch.dispatch.StateObject
import app.touch.internal.IntRef

class StateReadObserver(
    val derivedState: DerivedState<*>,
    val calculationLevelRef: IntRef,
    val derivedStateObservers: MutableObjectIntMap<StateObject>,
    val nestedCalculationLevel: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (value === derivedState) {
            error("A derived state calculation cannot read itself")
        }
        if (value is StateObject) {
            // Levels are relative: a read at level 3 with nestedCalculationLevel 2 stores 1, which
            // counts as a direct dependency.
            val token = calculationLevelRef.value - nestedCalculationLevel
            derivedStateObservers.put(
                value,
                minOf(
                    token,
                    derivedStateObservers.getOrDefault(value, Int.MAX_VALUE)
                )
            )
        }
    }
}
