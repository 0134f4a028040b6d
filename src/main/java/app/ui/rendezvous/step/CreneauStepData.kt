package app.ui.rendezvous.step

import fr.ixneria.it.entityto.CreneauP1RVTO

/**
 * Data of the slot step: the slots offered for the chosen motif, by date ("yyyyMMdd"), and the
 * slot chosen.
 */
class CreneauStepData(
    var creneaux: Map<String, List<CreneauP1RVTO>>? = null,
    var creneau: CreneauP1RVTO? = null,
    var motifSelected: Boolean = false,
)
