package demandes.ressources

import W0.h_2
import androidx.camera.core.CameraControl
import ressources.OtherResourcesFragment
import fr.ixneria.it.entityro.demandes.css.RessourcesDeclareesCSS
import fr.ixneria.it.widget.CustomRadioButtonComponent
import ressources2.RessourceType
import app.camera.k0_2
import app.camera.l0_2
import app.camera.x0_2
import java.util.HashSet

/**
 * Kind 0 updates the continue button, kind 1 resets the declared resources,
 * kinds 2 and 3 forward to the camera controls.
 */
class ResourcesRunnable : Runnable {

    var kind: Int = 0
    var target: Any? = null
    var arg: Any? = null
    var flag: Boolean = false

    constructor(kind: Int, target: Any?, arg: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.arg = arg
    }

    /**
     * This constructor always builds the camera kind, 3, which falls to the default branch of run.
     */
    constructor(target: x0_2, arg: h_2?, flag: Boolean) {
        this.kind = 3
        this.target = target
        this.arg = arg
        this.flag = flag
    }

    override fun run() {
        val activeFlag = flag
        when (kind) {
            0 -> {
                val fragment = target as RessourcesFragment
                // The continue button follows the flag, so it can only be used once an answer is
                // selected.
                fragment.binding!!.buttonContinuer.isEnabled = activeFlag
                (arg as CustomRadioButtonComponent).refresh()
            }
            1 -> {
                val fragment = target as OtherResourcesFragment
                val stepData = fragment.tmpStepData
                // Every beneficiary's selection is cleared first; a zero-resource declaration is
                // then made only when the flag is set and the beneficiary is not under sixteen,
                // and any other case leaves no declaration.
                for (beneficiaire in stepData.beneficiaires) {
                    beneficiaire.resetSelectionRessources()
                    if (activeFlag && !beneficiaire.moinsSeizeAns) {
                        beneficiaire.ressourcesDeclarees = RessourcesDeclareesCSS()
                        beneficiaire.ressourcesDeclarees?.setAucuneRessourcesPercues(true)
                        beneficiaire.selectionneRessource(RessourceType.ZERO_RESSOURCE, true)
                    } else {
                        beneficiaire.ressourcesDeclarees = null
                    }
                }
                // Saved values are dropped so that the list rebuilt next starts from the reset
                // data, not from earlier arguments.
                fragment.arguments?.remove("CSS_AUTRES_RESSOURCES_VALUES")
                fragment.setupRecyclerView()
                fragment.updateContinueButton()
                // The flag is stored after the list and button are refreshed.
                fragment.tmpStepData.aucuneRessources = activeFlag
                (arg as CustomRadioButtonComponent).refresh()
            }
            2 -> {
                val listener = target as l0_2
                val resultCallback = arg as h_2?
                val list = listener.a.a.b as HashSet<Any?>
                // Any earlier pending holder is removed from the set before a new one replaces it.
                list.remove(listener.w)
                listener.v = activeFlag
                // When not active, the callback, if given, fails with a cancellation and no
                // request is made.
                if (!listener.d) {
                    resultCallback?.d(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val token = listener.a.t()
                    val holder = k0_2(listener, token, resultCallback)
                    listener.w = holder
                    listener.a.a(holder)
                }
            }
            else -> {
                (target as x0_2).a(arg as h_2?, activeFlag)
            }
        }
    }
}
