/*
 * Supplier that builds a new SimulationStateHolder on every invocation.
 */
package app.session2

object SessionFactory : () -> SimulationStateHolder {
    override fun invoke(): SimulationStateHolder {
        return SimulationStateHolder()
    }
}
