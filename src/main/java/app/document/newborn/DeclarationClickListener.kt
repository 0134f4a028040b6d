/*
 * Routes a click by the integer type fixed at construction. Type 0 shows progress and loads help
 * content for the newborn declaration request. Type 1 goes back. Any other value shows progress
 * and sends the declaration from the owning fragment's data. The owner is passed as the last
 * argument of each ServiceCalls call.
 */
package app.document.newborn

import android.view.View
import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppSection2
import fr.ixneria.it.tools.DemandeType
import fr.ixneria.it.tools.HelpSection
import app.attestation.ResponseHandler

class DeclarationClickListener(
    private val owner: NewbornConfirmationFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 is the fragment's toolbar first action.
            0 -> {
                    (owner.activity as BaseActivity).showProgress()
                    val responseHandler =
                        ResponseHandler(20, owner.activity)
                    ServiceCalls.loadHelp(
                        AppSection2.DEMANDES,
                        HelpSection.AIDE,
                        DemandeType.DECLARATION_NOUVEAU_NE_V2,
                        responseHandler,
                        owner
                    )
            }
            1 -> {
                owner.activity?.onBackPressed()
            }
            else -> {
                (owner.activity as BaseActivity?)?.showProgress()
                // Reads the owner's lateinit mDemandeNouveauNe, so it must be set before the
                // validate button is clicked; infosEnfants may still be null here.
                ServiceCalls.sendNewbornDeclaration(
                    owner.mDemandeNouveauNe.secondParent.nirOD,
                    owner.infosEnfants,
                    owner.mDemandeNouveauNe.demandeur,
                    owner.fieldWatcher,
                    owner
                )
            }
        }
    }

}
