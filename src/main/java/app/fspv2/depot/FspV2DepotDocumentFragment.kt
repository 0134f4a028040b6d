/*
 * Replaces the base deposit screen's validate action and its answer handling. A click reads the
 * beneficiary, doctor and act steps from the activity-scoped StepViewModel. It then builds the
 * sheet from the picker with the configured size, weight and quality limits, keeps the sheet in
 * document and sends the request. The answer handler later pairs that same document with the id it
 * returns.
 */
package app.fspv2.depot

import android.view.View
import androidx.fragment.app.activityViewModels
import app.enummap.Navigator
import app.states.BeneficiaireState
import app.states.DepotState
import app.states.InvoiceState
import app.states.MedecinState
import app.ui.BaseActivity
import app.ui.message.WsResponseHandler
import app.wizard.EventType
import app.wizard.StepViewModel
import depot.screen.DepotDocumentFragment
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.fsp.FSPDepotDemandeRequest
import fr.ixneria.it.entityro.demandes.fspV2.FSPDepotValidationResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.DocumentTO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.DocumentType
import fr.ixneria.it.tools.ScreenTag

/**
 * Deposit step of the second-version FSP (FSP_DEPOT_PIECE_TAG_V2): the first version's deposit
 * screen, whose validation sends the scanned sheet with the steps entered so far to
 * fsp-depotvalidation. The id the service gives the document is kept in the wizard's DEPOT_DOC
 * step, which the final deposit sends, and the hub is shown again.
 */
class FspV2DepotDocumentFragment : DepotDocumentFragment() {

    /**
     * Shared with the other wizard steps through the activity.
     */
    val stepViewModel: StepViewModel by activityViewModels()

    /** The document sent, kept with its id once the service accepts it. */
    var document: DocumentTO? = null

    val validationHandler = object : WsResponseHandler(FSPDepotDemandeRequest::class.java, FSPDepotValidationResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            // A failed call or another response type saves nothing and leaves this screen shown.
            if (reponse is FSPDepotValidationResponse && reponseWSOK && reponseMetierOK) {
                // document is read when the answer arrives, so it holds the sheet kept by the last
                // click.
                stepViewModel.saveStep(EventType.DEPOT_DOC, DepotState(document, reponse.documentId))
                Navigator.getInstance().navigate(ScreenTag.FSP_HUB_TAG_V2, null)
            }
        }
    }

    /**
     * When no beneficiary is saved, a click does nothing.
     */
    override val validateClickListener = View.OnClickListener {
        val beneficiaire = (stepViewModel.getStepResult(EventType.BENEFICIAIRE) as BeneficiaireState).beneficiaire
            ?: return@OnClickListener
        // Same limits as the first version's deposit.
        val sheet = binding!!.documentPicker.l(
            DocumentType.FSP_FEUILLE_SOINS,
            DataManager.instance.getInt(ConfigKey.fsp_dimensionmax),
            DataManager.instance.getInt(ConfigKey.fsp_poidsmax).toLong(),
            DataManager.instance.getInt(ConfigKey.fsp_qualitejpegmax)
        )
        // Stored before sending, because the answer handler needs it.
        document = sheet
        // The doctor and act casts throw if those steps are null or of another type.
        val request = FSPDepotDemandeRequest(
            beneficiaire,
            stepViewModel.getStepResult(EventType.MEDECIN) as MedecinState,
            stepViewModel.getStepResult(EventType.ACTE_EFFECTUE) as InvoiceState,
            sheet
        )
        (activity as BaseActivity).showProgress()
        // The answer is delivered to validationHandler.
        ServiceCalls.sendRequest(true, request, ApiOperation.EVVOVEX_FSP_DEPOTDEMANDE_V2, validationHandler, this)
    }
}
