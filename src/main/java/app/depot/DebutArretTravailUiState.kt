/*
 * Holds the state of the start-of-sick-leave screen. Its derived values are computed once, when
 * each instance is built, so now and sixMonthsAgo reflect the moment of that copy.
 */
package app.depot

import fr.ixneria.it.simulij.domain.model.SimulationIJ
import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class DebutArretTravailUiState(
    override val simulation: SimulationIJ?,
    override val succeeded: Boolean
) : SimulationProvider {
    val dateArretTravail = simulation?.dateArretTravail
    val now = LocalDate.now()
    val sixMonthsAgo = now.minus(6L, ChronoUnit.MONTHS)
    val hasArretTravail = dateArretTravail != null
}
