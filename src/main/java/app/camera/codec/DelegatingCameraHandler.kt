/*
 * Pairs an integer kind with a fallback data value. runStep looks up a handler for the step in the
 * subclass's map and returns its result, or data when no handler exists or it returns null.
 * toString prints list contents only for kind 8, and the companion computes binomial coefficients.
 */
package app.camera.codec

import app.simulation.SimulationStep
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import java.util.Arrays

// Roles kept: the step text sets of the simulation hub (stepHandlers, runStep), toString and binomial.
abstract class DelegatingCameraHandler {
    @JvmField
    val data : Any?
    @JvmField
    val kind : Int

    constructor(i : Int, data : Any?) {
        this.kind = i
        this.data = data
    }

    abstract val stepHandlers: Map<SimulationStep, (SimulationIJ) -> Any?>

    fun runStep(step: SimulationStep, simulation: SimulationIJ) : Any? {
        val handlers = stepHandlers
        val handler = handlers[step]
        val result = handler?.invoke(simulation)
        // A handler that returns null cannot be told apart from a missing handler, since both
        // yield data.
        return result ?: data
    }

    override fun toString() : String {
        val builder = StringBuilder()
        return when (kind) {
            8 -> {
                // For kind 8, data must be a non-null List or this cast throws.
                val list = data as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun binomial(n : Int, k : Int) : Int {
            if (k > n) {
                return 0
            }
            if (k == 0) {
                return 1
            }
            var result = 1
            var top = n
            var bottom = 1
            while (bottom <= k) {
                // Multiplying before dividing keeps each step exact, for example binomial(5, 2)
                // goes 1*5/1=5, then 5*4/2=10.
                result = result * top / bottom
                --top
                ++bottom
            }
            return result
        }
    }
}
