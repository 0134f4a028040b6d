package callbacks

import app.text.ResponseHandler

import app.melsabex.AutorisationContactViewModel

import app.auth.AuthorizationCodeRunnable

import app.depot.DocumentPickerFragment
import app.depot.DocumentPickerUiState
import app.depot.DocumentSource
import app.depot.PhotoChoiceClickListener
import app.depot.PickerState

import app.enummap.Navigator

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import fr.ixneria.it.R
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.authentification.AuthentificationResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.InfosConnexionTO
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.profil.melsaBex.data.model.ModifierAutorisationsResponse
import fr.ixneria.it.profil.suppressionCompte.data.model.SupprimerCompteResponse
import fr.ixneria.it.simulij.data.datasource.model.FichierHtmlResponse
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.data.datasource.model.SimulationRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulationResponse
import fr.ixneria.it.metier.ServiceCache
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.DeclarationScreen
import fr.ixneria.it.tools.EventBus
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.tools.TagSimulij

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Handles one kind of web-service reply, chosen by type; viewModel must be the object that kind
 * casts to, or the cast throws ClassCastException.
 */
class WsResultCallback(
    val type: Int,
    val viewModel: Any?
) : ResponseHandler() {
    override fun onResponseChecked(response: ReponseWSResponse?, statusOk: Boolean, internalOk: Boolean) {
        when(type) {
            FICHIER_HTML -> {
                val response = response as FichierHtmlResponse
                val fichierHtml = response.fichierHtml
                val documentPickerFragment = viewModel as DocumentPickerFragment

                // A detached fragment has no context; nothing is shown then.
                val context = documentPickerFragment.context ?: return
                // A fresh Bundle each time, so no stale arguments survive from an earlier reply.
                documentPickerFragment.savedArguments = Bundle()

                // The tracking tag and button arguments are set only when the help fragment is not
                // yet shown.
                if (!documentPickerFragment.resultHandler.isAdded) {
                    EventBus.trackTag(TagSimulij(DeclarationScreen.E3_TUTORIEL_DEPOT_PJ),documentPickerFragment.requireContext())
                    documentPickerFragment.savedArguments?.putSerializable("action_bouton", PhotoChoiceClickListener(0,documentPickerFragment))
                    // Assumes the picker state flow holds a DocumentPickerUiState; the camera
                    // choice picks the button labels.
                    val isCamera = DocumentSource.PHOTO_CAMERA == ((documentPickerFragment.getViewModel() as PickerState).state.value as DocumentPickerUiState).selectedDocumentType
                    documentPickerFragment.savedArguments?.putString("label_bouton", if(isCamera) context.getString(R.string.show_sample_to_take_photo) else context.getString(R.string.show_sample_to_choose_photo))
                    documentPickerFragment.savedArguments?.putString("label_accessible_bouton", if(isCamera) context.getString(R.string.show_sample_to_take_photo_accessible) else context.getString(R.string.show_sample_to_choose_photo_accessible))
                }

                documentPickerFragment.savedArguments?.putString("REDIRECT_URL", null)
                documentPickerFragment.savedArguments?.putSerializable("ARG_TYPE_FICHIER_AIDE", InfoPage.FSP_DEPOT_DOCUMENT)
                documentPickerFragment.savedArguments?.putBoolean("Afficher_btn_view_aide", true)
                documentPickerFragment.savedArguments?.putBoolean("ARG_NO_FORMAT_CONTENT", true)
                documentPickerFragment.savedArguments?.putString("ARG_CONTENT_FILE", fichierHtml)
                documentPickerFragment.savedArguments?.putString("ARG_TYPE_FICHIER_AIDE",InfoPage.SIMULIJ_PDF_DEPOT_DOCUMENT.toString())

                // Arguments must be set before the fragment is added to the transaction.
                documentPickerFragment.resultHandler.arguments = documentPickerFragment.savedArguments

                val transaction = Navigator.getFragmentManager().beginTransaction()
                transaction.add(0,
                    documentPickerFragment.resultHandler, context
                    .getString(R.string.msg_tuto_depot_pj_title))
                // Allows the commit after onSaveInstanceState, where commit() would throw; the add
                // may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
            SIMULIJ_RESPONSE -> {
                val response = response as SimulationResponse
                val request = viewModel as SimulationRequest
                // Drops the notification matching the simulated request from the session list;
                // with no session data nothing changes.
                val notifications = DataManager.getNotificationsInfos().listeNotifications
                val dataRequest = DataManager.instance.session.notifications
                if (dataRequest != null) {
                    dataRequest.listeNotifications = notifications
                        .filter { it.idTechnique != request.idNotif }
                }
            }
            SIMULIJ_DEPOT_PJ_RESPONSE -> {
                val response = response as SimulIJDepotDocumentResponse

                // An empty or missing deposit list ends here without navigating.
                if (response.fichiersDeposes?.firstOrNull() == null) {
                    return
                }

                val pickerState = viewModel as PickerState
                // The photo is added off the main thread; navigation below does not wait for it.
                pickerState.viewModelScope.launch(Dispatchers.Default) {
                    pickerState.addBulletinPhoto(response)
                }
                Navigator.getInstance().goToStep(1)
            }
            AUTORISATION_CONTACT_RESPONSE -> {
                response as ModifierAutorisationsResponse
                viewModel as AutorisationContactViewModel

                // Both the HTTP status and the business status must pass to count as success.
                if (statusOk && internalOk) {
                    // Reload runs asynchronously while the state is already marked as succeeded.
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

                // Both checks must pass; otherwise the business label is set as the error.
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
            else -> {
                // Every type not listed in the companion lands here, so any unknown value is
                // treated as an authentication reply.
                val r = response as AuthentificationResponse
                // Screen.valueOf throws IllegalArgumentException when ecranRedirection does not
                // match an enum name, before statusOk is checked.
                val ecranRedirection = Screen.valueOf(r.reponseWS.ecranRedirection)
                val loginActivity = viewModel as LoginActivity
                if (!statusOk) {
                    loginActivity.onAuthentificationFailed()
                } else if (internalOk && ecranRedirection == Screen.ECR_COURANT) {
                    val infosConnexion = InfosConnexionTO()
                    infosConnexion.caisse = r.codeCaisse
                    infosConnexion.nir = r.numSecuriteSociale
                    DataManager.instance.session.identificationTO.nirOD = infosConnexion.nir
                    val dateNaissance = DateNaissanceTO()
                    dateNaissance.dateNaissance = r.dateNaissance
                    DataManager.instance.session.identificationTO.dateNaissance = dateNaissance
                    infosConnexion.dateNaissance = r.dateNaissance
                    infosConnexion.enregistrementComplet = r.enregistrementComplet
                    infosConnexion.existeReinitMdp = r.existeReinitMdp
                    infosConnexion.regime = r.codeRegime
                    infosConnexion.rang = r.rang
                    try {
                        // A non-numeric rang (or null) keeps the beneficiary's previous value;
                        // infosConnexion still stores the raw text.
                        DataManager.getCurrentBeneficiary().rang = Integer.valueOf(infosConnexion.rang)
                    } catch (e: NumberFormatException) {
                        // Rang non numérique : le bénéficiaire garde sa valeur
                    }
                    infosConnexion.dateDerniereConnexion = r.dateDerniereConnexion
                    infosConnexion.heureDerniereConnexion = r.heureDerniereConnexion
                    DataManager.instance.session.infosConnexionTO = infosConnexion
                    val libelle = r.reponseWS.codeRetourMetier.libelle
                    // The message is shown only when the banner is not allowed; loading is hidden
                    // first so the dialog is visible.
                    if (!r.autoriserAffichageBandeau && libelle != null && !TextUtils.isEmpty(libelle)) {
                        loginActivity.hideLoading()
                        ServiceUtils.showMessage(loginActivity, null, libelle)
                    }
                    loginActivity.afterAuthentication()
                    val autorisationCode = r.autorisationCode
                    val state = r.state
                    // The authorization code is exchanged off the main thread; the listener gets
                    // the result.
                    ServiceCache.runThread(Thread(AuthorizationCodeRunnable(state, autorisationCode, loginActivity.authentificationListener)), loginActivity)
                } else {
                    // Utilisateur à rediriger vers un autre écran. On ajoute les messages informatifs si nécessaires
                    if(!r.reponseWS.autoriserAffichageBandeau) {
                        // The OTP screen shows the message as a hint, every other redirect as a
                        // label.
                        if (Screen.ECR_AUTH_OTP.name.equals(r.reponseWS.ecranRedirection)) {
                            loginActivity.loginViewModel.setHintState(r.reponseWS.codeRetourMetier.libelle)
                        } else {
                            loginActivity.loginViewModel.setLabelState(r.reponseWS.codeRetourMetier.libelle)
                        }
                    }
                    // Going back to the login screen clears the entered state; this runs after the
                    // label is set.
                    if (Screen.ECR_CONNEXION.name.equals(r.reponseWS.ecranRedirection)) {
                        loginActivity.loginViewModel.reset()
                    }
                    if (r.emailMasque != null && !r.emailMasque.isEmpty()) {
                        loginActivity.loginViewModel.setEmailMasque(r.emailMasque)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Values are passed as raw ints by callers; AccountDeletionViewModel passes 0 directly, so
         * renumbering breaks it.
         */
        private const val SUPPRESSION_COMPTE_RESPONSE: Int = 0
        private const val SIMULIJ_RESPONSE: Int = 1
        private const val FICHIER_HTML: Int = 2
        private const val SIMULIJ_DEPOT_PJ_RESPONSE: Int = 3
        private const val AUTORISATION_CONTACT_RESPONSE: Int = 4
    }

}
