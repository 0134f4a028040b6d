/*
 * Ties selection to the outcome of the simulation call. The default isSelectable returns
 * succeeded, so a state is selectable only while that flag is true, whatever simulation holds,
 * unless an implementation overrides it.
 */
package app.depot

import app.message.base.Expandable
import fr.ixneria.it.simulij.domain.model.SimulationIJ

/**
 * State exposing its simulation, read by the shared reset code.
 */
interface SimulationProvider : Expandable {
    val simulation: SimulationIJ?

    val succeeded: Boolean

    /** A state can be selected once its simulation call succeeded. */
    override fun isSelectable(): Boolean = succeeded
}
