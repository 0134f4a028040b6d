/*
 * Each step lists every earlier step it needs, so DEPOT_DOC requires BENEFICIAIRE, MEDECIN and
 * ACTE_EFFECTUE. StepType and StepKind are other names for this same enum.
 */
package app.wizard

import fr.ixneria.it.R
import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag
import steps.Step

/**
 * Steps of the paper care sheet (FSP) declaration, in order; a step may start once the steps in
 * its dependances are saved.
 */
enum class EventType(override val titre: Int, override val tag: ScreenTag?, vararg dependances: EventType) : Step {
    BENEFICIAIRE(R.string.fsp_step_beneficiaire, ScreenTag.FSP_BENEFICIAIRE_TAG_V2),
    MEDECIN(R.string.fsp_step_medecin, ScreenTag.FSP_MEDECIN_TAG_V2, BENEFICIAIRE),
    ACTE_EFFECTUE(R.string.fsp_step_acte_effectue, ScreenTag.FSP_ACTE_EFFECTUE_TAG_V2, BENEFICIAIRE, MEDECIN),
    DEPOT_DOC(R.string.fsp_step_depot_doc, ScreenTag.FSP_DEPOT_PIECE_TAG_V2, BENEFICIAIRE, MEDECIN, ACTE_EFFECTUE);

    /**
     * The vararg array is copied into a List at construction, and only that list is exposed.
     */
    val dependances: List<EventType> = dependances.toList()

    override val type: EvvovexLevel
        get() = EvvovexLevel.PRIMARY
}

typealias StepType = EventType

typealias StepKind = EventType
