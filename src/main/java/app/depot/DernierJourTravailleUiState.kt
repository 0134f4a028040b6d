/*
 * Holds the immutable screen state for the last-working-day step: the simulation, an outcome flag,
 * the employer rows and the date bounds with their hint text. It also derives one validity flag
 * from the rows.
 */
package app.depot

import fr.ixneria.it.simulij.domain.model.SimulationIJ
import java.time.LocalDate

data class DernierJourTravailleUiState(
    override val simulation: SimulationIJ?,
    override val succeeded: Boolean,
    val employeurs: List<EmployeurUiState>,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val defaultDateHint: String
) : SimulationProvider {
    /**
     * Computed once at construction. An empty employer list yields true, because all() holds
     * vacuously.
     */
    val allEmployersValid: Boolean = employeurs.all { isEmployerValid(it) }

    fun simulation(): SimulationIJ? {
        return simulation
    }

    fun hasSucceeded(): Boolean {
        return succeeded
    }

    /**
     * allEmployersValid is left out of the comparison. It derives from employeurs, so two states
     * with equal employer lists always agree on it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DernierJourTravailleUiState) return false

        if (simulation != other.simulation) return false
        if (succeeded != other.succeeded) return false
        if (employeurs != other.employeurs) return false
        if (minDate != other.minDate) return false
        if (maxDate != other.maxDate) return false
        if (defaultDateHint != other.defaultDateHint) return false

        return true
    }

    override fun hashCode(): Int {
        // A null simulation contributes 0.
        var result = simulation?.hashCode() ?: 0
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        result = 31 * result + if (succeeded) 1231 else 1237
        result = 31 * result + employeurs.hashCode()
        result = 31 * result + minDate.hashCode()
        result = 31 * result + maxDate.hashCode()
        result = 31 * result + defaultDateHint.hashCode()
        return result
    }

    override fun toString(): String {
        return "DernierJourTravailleUiState(simulation=$simulation, succeeded=$succeeded, employeurs=$employeurs, minDate=$minDate, maxDate=$maxDate, defaultDateHint=$defaultDateHint)"
    }
}
