/*
 * Runs one of two UI updates chosen by kind. target is cast to the fragment for that kind, and arg
 * to a CustomRadioButtonComponent that is refreshed last; a wrong type makes the cast throw.
 */
package demandes.ressources

import ressources.OtherResourcesFragment
import fr.ixneria.it.entityro.demandes.css.RessourcesDeclareesCSS
import fr.ixneria.it.widget.CustomRadioButtonComponent
import ressources2.RessourceType

/**
 * Kind 0 updates the continue button, kind 1 resets the declared resources.
 */
class ResourcesRunnable : Runnable {

    /**
     * 0 expects a RessourcesFragment and 1 an OtherResourcesFragment; any other value makes run do
     * nothing.
     */
    var kind: Int = 0
    var target: Any? = null
    var arg: Any? = null
    /**
     * For kind 0 this is the enabled state of the continue button; for kind 1 it is stored as
     * aucuneRessources and decides whether beneficiaries get a zero-resource declaration.
     */
    var flag: Boolean = false

    constructor(kind: Int, target: Any?, arg: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.arg = arg
    }

    override fun run() {
        val activeFlag = flag
        when (kind) {
            0 -> {
                val fragment = target as RessourcesFragment
                fragment.binding!!.buttonContinuer.isEnabled = activeFlag
                (arg as CustomRadioButtonComponent).refresh()
            }
            1 -> {
                val fragment = target as OtherResourcesFragment
                val stepData = fragment.tmpStepData
                for (beneficiaire in stepData.beneficiaires) {
                    beneficiaire.resetSelectionRessources()
                    // When the flag is false, every beneficiary ends with null declared resources.
                    // When it is true, only those under sixteen do, and the rest get a fresh
                    // record marked as receiving none, with ZERO_RESSOURCE selected.
                    if (activeFlag && !beneficiaire.moinsSeizeAns) {
                        beneficiaire.ressourcesDeclarees = RessourcesDeclareesCSS()
                        beneficiaire.ressourcesDeclarees?.aucuneRessourcesPercues = true
                        beneficiaire.selectionneRessource(RessourceType.ZERO_RESSOURCE, true)
                    } else {
                        beneficiaire.ressourcesDeclarees = null
                    }
                }
                // The saved argument is removed before setupRecyclerView rebuilds the list from
                // the reset data.
                fragment.arguments?.remove("CSS_AUTRES_RESSOURCES_VALUES")
                fragment.setupRecyclerView()
                fragment.updateContinueButton()
                fragment.tmpStepData.aucuneRessources = activeFlag
                (arg as CustomRadioButtonComponent).refresh()
            }
        }
    }
}
