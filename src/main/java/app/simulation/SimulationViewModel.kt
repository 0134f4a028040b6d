/*
 * Checks completion of a simulation hub step against a given simulation.
 */
package app.simulation

import fr.ixneria.it.simulij.domain.model.SimulationIJ

/**
 * Tells whether a step of the simulation hub is complete for the given simulation.
 */
interface SimulationViewModel {
    fun isStepValid(step: SimulationStep, simulation: SimulationIJ): Boolean
}
