/*
 * Describes one employer row on the last-working-day screen. It holds contact fields, the chosen
 * date and its allowed bounds, and the selected spinner options with their positions. It also
 * holds the configured use-case text that the list mapper checks casUsage against.
 */
package app.depot

import fr.ixneria.it.simulij.ui.model.SpinnerItemsIsParticulier
import fr.ixneria.it.simulij.ui.model.SpinnerItemsMaintientSalaire
import java.time.LocalDate

data class EmployeurUiState(
    val nom: String = "",
    val telephone: String = "",
    val dateDernierJourTravaille: LocalDate? = null,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val index: Int = 0,
    val dateHint: String,
    val salaireMaintenu: SpinnerItemsMaintientSalaire? = null,
    val indexSalaireMaintenu: Int = 0,
    val paiementCesuOuPajemploi: SpinnerItemsIsParticulier? = null,
    val indexpaiementCesuOuPajemploi: Int = 0,
    val parametrageCasUsagesAvecDepotDePiecesNecessaire: String?,
    val casUsage: String
)
