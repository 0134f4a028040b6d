/*
 * Routes a web-service reply to one of two handlers, chosen by the requestType fixed at
 * construction, and writes the outcome into the view model's state flow. A help-file reply either
 * shows its HTML through the navigator or records the business error label and opens an error
 * dialog. Any other reply is treated as an email-change reply and either marks the state as
 * succeeded or records the error label. buildBundle adds an "error" entry only for the
 * email-change kind and defers to the parent for the rest.
 */
package app.emailchange

import android.os.Bundle
import app.enummap.Navigator
import app.text.ResponseHandler
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.profil.changementEmail.data.datasource.model.ModifierEmailResponse
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideResponse
import kotlinx.coroutines.flow.update

class EmailResponseCallback(private val viewModel: ModifierEmailViewModel2, private val requestType: Int) : ResponseHandler() {
    override fun onResponseChecked(pRetourWS: ReponseWSResponse?, isServiceWSException: Boolean,  isConnectionSuccessful: Boolean) {
        when (requestType) {
            FICHIER_AIDE_REQUEST -> {
                // The cast requires the caller to pair FICHIER_AIDE_REQUEST with a
                // FichierAideResponse.
                val response = pRetourWS as FichierAideResponse
                // Both flags must be true for the success path; every other combination falls to
                // the error branch.
                if (isServiceWSException && isConnectionSuccessful) {
                    viewModel.state.update { it.copy(isLoading = false) }
                    // The help file HTML is shown only on success.
                    Navigator.getInstance().showFichierHtml(response.fichierHtml)
                } else {
                    viewModel.state.update {
                        // The safe calls leave error null when reponseWS or its codeRetourMetier
                        // is missing.
                        it.copy(isLoading = false, error = response.reponseWS?.codeRetourMetier?.libelle)
                    }
                    ServiceUtils.showConfirmDialog(null, null, viewModel.context.getString(R.string.erreur_fichier_aide))
                }
            }
            else -> {
                val response = pRetourWS as ModifierEmailResponse
                if (isServiceWSException && isConnectionSuccessful) {
                    viewModel.state.update { it.copy(succeeded = true, isLoading = false) }
                } else {
                    viewModel.state.update {
                        it.copy(isLoading = false, error = response.reponseWS?.codeRetourMetier?.libelle)
                    }
                }
            }
        }
    }

    override fun buildBundle(pRetourWS: ReponseWSResponse?): Bundle {
        return when (requestType) {
            MODIFIER_EMAIL_REQUEST -> {
                val response = pRetourWS as ModifierEmailResponse
                Bundle().apply {
                    // The error is written only when both flags are false; if either
                    // isCodeRetourValid or autoriserAffichageBandeau is true, the bundle stays
                    // empty.
                    if (!(response.reponseWS.isCodeRetourValid || response.reponseWS.autoriserAffichageBandeau)) {
                        putString("error", response.reponseWS.codeRetourMetier.libelle)
                    }
                }
            }
            else -> super.buildBundle(pRetourWS)
        }
    }

    companion object {
        const val FICHIER_AIDE_REQUEST = 0
        const val MODIFIER_EMAIL_REQUEST = 1
    }
}
