/*
 * Lists the simulation hub's steps with each one's title string and screen tag.
 */
package app.simulation

import fr.ixneria.it.R
import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag
import steps.Step

/**
 * Steps of the daily-allowance simulation hub, in the order the hub shows them; each opens its
 * screen.
 */
enum class SimulationStep(override val titre: Int, override val tag: ScreenTag?) : Step {
    DATE_DEBUT_ARRET_TRAVAIL(R.string.simulij_title_date_arret, ScreenTag.SIMUL_IJ_DATE_DEBUT_ARRET_TRAVAIL_TAG),
    DERNIER_JOUR_TRAVAILLE(R.string.simulij_title_employeur, ScreenTag.SIMUL_IJ_DERNIER_JOUR_TRAVAILLE_TAG),
    /**
     * Declaration order is row order: FindStepsUseCase takes values() whole for the document
     * route, so a new constant here becomes a new row there.
     */
    DEPOT_BULLETINS_SALAIRE(R.string.simulij_title_pieces_jointes, ScreenTag.SIMUL_IJ_DEPOT_BULLETINS_SALAIRE_TAG);

    override val type: EvvovexLevel
        get() = EvvovexLevel.PRIMARY
}
