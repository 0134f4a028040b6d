/*
 * The steps of the address change in order, each with a title resource, a screen tag and the steps
 * it needs first; every step has the PRIMARY type.
 */
package address

import fr.ixneria.it.R
import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag
import steps.Step

/**
 * Steps of the postal address change, in order; a step may start once the steps in its
 * dependances are saved.
 */
enum class AddressStep(override val titre: Int, override val tag: ScreenTag?, vararg dependances: AddressStep) : Step {
    CHOIX_PAYS_RESIDENCE(R.string.address_step_pays_residence, ScreenTag.CHANGEMENT_ADRESSE_CHOIX_PAYS_RESIDENCE_TAG),
    SAISIE_ADRESSE_COMPLETE(R.string.address_step_saisie_adresse, ScreenTag.CHANGEMENT_ADRESSE_SAISIE_COMPLETE_TAG, CHOIX_PAYS_RESIDENCE);

    /**
     * The vararg array copied into a list; it is empty for CHOIX_PAYS_RESIDENCE.
     */
    val dependances: List<AddressStep> = dependances.toList()

    override val type: EvvovexLevel
        get() = EvvovexLevel.PRIMARY
}
