/*
 * Lets each text set supply per-step builders that the hub looks up by SimulationStep.
 */
package app.simulation

import fr.ixneria.it.simulij.domain.model.SimulationIJ

/**
 * A set of texts for the simulation hub: for each step, the function that builds the step's text
 * from the simulation.
 */
interface MenuItem2 {
    val stepHandlers: Map<SimulationStep, (SimulationIJ) -> Any?>
}
