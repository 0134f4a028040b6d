/*
 * Each constant gives a title string, a screen tag and the steps it depends on; dependances is
 * what RdvHubViewModel.isStepAccessible checks, and every step reports the PRIMARY level.
 */
package app.ui.rendezvous

import fr.ixneria.it.R
import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag
import steps.Step

/**
 * Steps of the phone appointment hub, in the order they are shown: the motif first, then the slot,
 * which is reachable once a motif is chosen.
 */
enum class RdvStep(
    override val titre: Int,
    override val tag: ScreenTag?,
    vararg val dependances: RdvStep,
) : Step {
    MOTIF(R.string.rdv_title, ScreenTag.RDV_CHOIX_MOTIF_TAG),
    CRENEAU(R.string.rdv_creneau, ScreenTag.RDV_CHOIX_CRENEAU_TAG, MOTIF);

    override val type: EvvovexLevel
        get() = EvvovexLevel.PRIMARY
}
