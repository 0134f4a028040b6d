/*
 * Holds the deposit screen's state, with the employer list and a completeness flag derived from
 * the simulation.
 */
package app.depot

import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulationIJ

data class DepotBulletinsSalaireUiState(
    override val simulation: SimulationIJ?,
    override val succeeded: Boolean,
    val bulletin: BulletinSalaire?,
    val shouldInvalidateBinding: Boolean,
    val etatFichierAide: EtatFichierAide
) : SimulationProvider {
    /**
     * Empty while no simulation is loaded.
     */
    val infosEmployeurs: List<SimulIJEmployeur> = simulation?.infosEmployeurs ?: emptyList()

    /**
     * all is true on an empty list, so this is true with no simulation or no employers; both
     * derived values are recomputed by every copy.
     */
    val allBulletinsFilled: Boolean =
        infosEmployeurs.all { employeur -> employeur.bulletinsSalaire.all { it.filled } }
}
