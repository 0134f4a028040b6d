/*
 * Orders the first FSP hub's steps and records which earlier steps each one needs;
 * MedecinViewModel reads both the ordinals and dependances.
 */
package app.steps

import fr.ixneria.it.R
import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag
import steps.Step

/**
 * Steps of the first paper care sheet (FSP) hub (app.fsp.steps.SummaryFragment), in order; each opens
 * its first-version screen, and may start once the steps in its dependances are saved.
 */
enum class MedecinType(override val titre: Int, override val tag: ScreenTag?, vararg dependances: MedecinType) : Step {
    BENEFICIAIRE(R.string.fsp_step_beneficiaire, ScreenTag.FSP_BENEFICIAIRE_TAG),
    MEDECIN(R.string.fsp_step_medecin, ScreenTag.FSP_MEDECIN_TAG, BENEFICIAIRE),
    ACTE_EFFECTUE(R.string.fsp_step_acte_effectue, ScreenTag.FSP_ACTE_EFFECTUE_TAG, BENEFICIAIRE, MEDECIN),
    DEPOT_DOC(R.string.fsp_step_depot_doc, ScreenTag.FSP_DEPOT_PIECE_TAG, BENEFICIAIRE, MEDECIN, ACTE_EFFECTUE);

    /**
     * Copied to a list once; BENEFICIAIRE's is empty, so it can always be opened, while DEPOT_DOC
     * needs the three other steps saved.
     */
    val dependances: List<MedecinType> = dependances.toList()

    override val type: EvvovexLevel
        get() = EvvovexLevel.PRIMARY
}
