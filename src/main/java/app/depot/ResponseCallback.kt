/*
 * Handles responses to the deposit requests, one instance per request, holding what that request
 * needs in item and item2. For deletion it clears the bulletin's files in the deposit view model;
 * for a deposit it either starts adding the PDF and updates the navigator or shows an error
 * dialog; for a deposit id it stores the id and resumes the waiting coroutine.
 */
package app.depot

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.WebPageFragment
import app.enummap.Navigator
import app.text.ResponseHandler
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.data.datasource.model.SimulIJIdDepotResponse
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// type 0: document deletion, 1: document deposit, any other type: depot id request
class ResponseCallback(val type: Int, val item: Any?, val item2: Any?) : ResponseHandler() {
    override fun onResponseChecked(
        pRetourWS: ReponseWSResponse?,
        defaultBehavior: Boolean,
        isSuccessful: Boolean
    ) {
        when (type) {
            0 -> {
                // Here item is the deposit view model and item2 the bulletin, as deleteDocument
                // passes them; the copy that replaces it has no file ids, no images and PDF as its
                // format.
                val newBulletin = item2 as BulletinSalaire
                (this@ResponseCallback.item as DepotBulletinsSalaireViewModel).replaceBulletin(newBulletin,
                    newBulletin.copy(
                        idFichierP1SD = null,
                        fichierPDFEnvoye = null,
                        format = SimulIJFormatFichier.PDF,
                        imagesEnvoyees = mutableListOf(),
                    )
                )
                (this@ResponseCallback.item as DepotBulletinsSalaireViewModel).state.update { it.copy(shouldInvalidateBinding = true) }
            }

            1 -> {
                val successResponse = pRetourWS as SimulIJDepotDocumentResponse
                // Success means item, the deposited file's Uri, is present and the server listed
                // at least one deposited file; item2 must then be a DepotDocumentsViewModel.
                if (item != null && successResponse.fichiersDeposes?.firstOrNull() != null) {
                    val viewModel = item2 as DepotDocumentsViewModel
                    // The PDF is added on the IO dispatcher in the view model's scope, so the work
                    // outlives this callback but is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.addBulletinPdfCoroutine(successResponse, item as Uri)
                    }
                    Navigator.getInstance().updateStatus(1)
                } else {
                    // The refusal ends the wait shown when the document was sent.
                    getCurrentActivity().dismissProgress()
                    WebPageFragment.appContext?.let { context ->
                        ServiceUtils.showConfirmDialog(
                            context,
                            null as String?,
                            context.getString(R.string.simplifij_send_document_error)
                        )
                    }
                }
            }

            else -> {
                val idDepotResponse = pRetourWS as SimulIJIdDepotResponse
                val continuation = item2 as Continuation<String?>
                // Both the default behaviour flag and the success flag must be true for the id to
                // be kept.
                if (defaultBehavior && isSuccessful) {
                    (item as SimulationStepsViewModel).idDepot = idDepotResponse.idDepot
                    // Each branch resumes the continuation exactly once; a second resume would
                    // throw IllegalStateException.
                    continuation.resume(idDepotResponse.idDepot)
                } else {
                    (item as SimulationStepsViewModel).idDepot = null
                    // A failed request is told apart from a success by an empty id rather than by
                    // null.
                    continuation.resume("")
                }
            }
        }
    }
}
