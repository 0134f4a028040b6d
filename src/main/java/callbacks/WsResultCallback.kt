/*
 * Routes each checked web-service response to one of five handlers chosen by the integer type
 * given at construction. Each handler casts both the response and the untyped viewModel to the
 * classes it expects. The help-file handler builds arguments and shows a help fragment. The
 * simulation handler drops one notification from the session. The document-deposit handler passes
 * the result to a view model and moves to step 1. The authorization and account-deletion handlers
 * write success or error into a state flow.
 */
package callbacks

import app.text.ResponseHandler

import app.melsabex.AutorisationContactViewModel

import app.depot.DocumentPickerFragment
import app.depot.DocumentSource
import app.depot.PhotoChoiceClickListener
import app.depot.DepotDocumentsViewModel
import app.depot.addBulletinPhotoCoroutine

import app.enummap.Navigator

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.profil.melsaBex.data.model.ModifierAutorisationsResponse
import fr.ixneria.it.profil.suppressionCompte.data.model.SupprimerCompteResponse
import fr.ixneria.it.simulij.data.datasource.model.FichierHtmlResponse
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.data.datasource.model.SimulationRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulationResponse
import fr.ixneria.it.tools.DeclarationScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.TagSIMULIJ

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * The viewModel must match the type: 0 needs AccountDeletionViewModel, 1 SimulationRequest, 2
 * DocumentPickerFragment, 3 DepotDocumentsViewModel, 4 AutorisationContactViewModel. Otherwise the
 * cast throws ClassCastException. Any other type matches no branch, so nothing happens.
 */
class WsResultCallback(
    val type: Int,
    val viewModel: Any?
) : ResponseHandler() {
    /**
     * Only types 4 and 0 read statusOk and internalOk; the other branches act on the response
     * whatever the flags are. Every branch casts the response to a non-null type, so a null
     * response throws.
     */
    override fun onResponseChecked(response: ReponseWSResponse?, statusOk: Boolean, internalOk: Boolean) {
        when(type) {
            FICHIER_HTML -> {
                val response = response as FichierHtmlResponse
                val fichierHtml = response.fichierHtml
                val documentPickerFragment = viewModel as DocumentPickerFragment

                // A fragment with no context returns before any bundle is built or any transaction
                // starts.
                val context = documentPickerFragment.context ?: return
                // A fresh Bundle keeps keys from an earlier response out of the new arguments.
                documentPickerFragment.savedBundle = Bundle()

                // The tracking tag and the three button keys are written only when the help
                // fragment is not already added.
                if (!documentPickerFragment.resultHandler.isAdded) {
                    AppUtils2.trackTag(TagSIMULIJ(DeclarationScreen.E3_TUTORIEL_DEPOT_PJ),documentPickerFragment.requireContext())
                    documentPickerFragment.savedBundle?.putSerializable("action_bouton", PhotoChoiceClickListener(0,documentPickerFragment))
                    // The camera choice picks the button labels.
                    val isCamera = DocumentSource.PHOTO_CAMERA == documentPickerFragment.pickerState.state.value.documentType
                    // With PHOTO_CAMERA the labels read as take-photo; any other documentType
                    // gives the choose-photo labels.
                    documentPickerFragment.savedBundle?.putString("label_bouton", if(isCamera) context.getString(R.string.show_sample_to_take_photo) else context.getString(R.string.show_sample_to_choose_photo))
                    documentPickerFragment.savedBundle?.putString("label_accessible_bouton", if(isCamera) context.getString(R.string.show_sample_to_take_photo_accessible) else context.getString(R.string.show_sample_to_choose_photo_accessible))
                }

                documentPickerFragment.savedBundle?.putString("REDIRECT_URL", null)
                documentPickerFragment.savedBundle?.putSerializable("ARG_TYPE_FICHIER_AIDE", InfoPage.FSP_DEPOT_DOCUMENT)
                documentPickerFragment.savedBundle?.putBoolean("Afficher_btn_view_aide", true)
                documentPickerFragment.savedBundle?.putBoolean("ARG_NO_FORMAT_CONTENT", true)
                documentPickerFragment.savedBundle?.putString("ARG_CONTENT_FILE", fichierHtml)
                // This string replaces the serializable stored under the same key above, because a
                // Bundle keeps one value per key.
                documentPickerFragment.savedBundle?.putString("ARG_TYPE_FICHIER_AIDE",InfoPage.SIMULIJ_PDF_DEPOT_DOCUMENT.toString())

                // The arguments are set before the fragment is added, so it reads them when it is
                // created.
                documentPickerFragment.resultHandler.arguments = documentPickerFragment.savedBundle

                val transaction = Navigator.getFragmentManager().beginTransaction()
                // Container id 0 adds the fragment without placing it in a view. Its tag is the
                // tutorial title string.
                transaction.add(0,
                    documentPickerFragment.resultHandler, context
                    .getString(R.string.msg_tuto_depot_pj_title))
                // Unlike commit, this does not throw if the activity state has already been saved.
                transaction.commitAllowingStateLoss()
            }
            SIMULIJ_RESPONSE -> {
                val response = response as SimulationResponse
                val request = viewModel as SimulationRequest
                // The answer ends the wait shown when the sworn statement was confirmed.
                getCurrentActivity().dismissProgress()
                // The list is rebuilt without the entry whose idTechnique equals request.idNotif.
                // For example, ids [A, B] with idNotif B leave [A]. Nothing changes when the
                // session has no notifications.
                val notifications = DataManager.getNotificationsInfos().listeNotifications
                val dataRequest = DataManager.instance.session.notifications
                if (dataRequest != null) {
                    dataRequest.listeNotifications = notifications
                        .filter { it.idTechnique != request.idNotif }
                }
            }
            SIMULIJ_DEPOT_PJ_RESPONSE -> {
                val response = response as SimulIJDepotDocumentResponse

                // A null or empty fichiersDeposes returns without updating the view model or
                // navigating.
                if (response.fichiersDeposes?.firstOrNull() == null) {
                    return
                }

                val pickerState = viewModel as DepotDocumentsViewModel
                // The photo is added on the Default dispatcher. goToStep(1) runs right after the
                // launch, without waiting for that coroutine.
                pickerState.viewModelScope.launch(Dispatchers.Default) {
                    pickerState.addBulletinPhotoCoroutine(response)
                }
                Navigator.getInstance().goToStep(1)
            }
            AUTORISATION_CONTACT_RESPONSE -> {
                response as ModifierAutorisationsResponse
                viewModel as AutorisationContactViewModel

                // Success needs both flags. The reload is launched while succeeded is set at once.
                // On failure, succeeded keeps its old value and error takes the business return
                // label, which may be null.
                if (statusOk && internalOk) {
                    viewModel.viewModelScope.launch { viewModel.loadAutorisations() }
                    viewModel.state.updateAndGet { it.copy(isLoading = false, succeeded = true) }
                } else {
                    viewModel.state.updateAndGet {
                        it.copy(
                            isLoading = false,
                            error = response.reponseWS?.codeRetourMetier?.libelle
                        )
                    }
                }
            }
            SUPPRESSION_COMPTE_RESPONSE -> {
                response as SupprimerCompteResponse
                viewModel as AccountDeletionViewModel

                // This has the same success rule as the authorization branch, but no reload
                // follows a success.
                if (statusOk && internalOk) {
                    viewModel.state.updateAndGet { it.copy(isLoading = false, succeeded = true) }
                } else {
                    viewModel.state.updateAndGet {
                        it.copy(
                            isLoading = false,
                            error = response.reponseWS?.codeRetourMetier?.libelle
                        )
                    }
                }
            }
        }
    }

    /**
     * The values match the type given to the constructor; AccountDeletionViewModel passes the
     * literal 0.
     */
    companion object {
        private const val SUPPRESSION_COMPTE_RESPONSE: Int = 0
        private const val SIMULIJ_RESPONSE: Int = 1
        private const val FICHIER_HTML: Int = 2
        private const val SIMULIJ_DEPOT_PJ_RESPONSE: Int = 3
        private const val AUTORISATION_CONTACT_RESPONSE: Int = 4
    }

}
