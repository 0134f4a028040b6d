/*
 * Immutable screen state that pairs the simulation and succeeded fields required by
 * SimulationProvider with an extra valid flag.
 */
package app.depot

import fr.ixneria.it.simulij.domain.model.SimulationIJ

internal data class AttestationSurHonneurUiState(
    override val simulation: SimulationIJ?,
    override val succeeded: Boolean,
    val valid: Boolean
) : SimulationProvider
