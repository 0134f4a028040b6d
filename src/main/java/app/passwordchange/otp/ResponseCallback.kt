/*
 * Handles web-service replies for two requests, chosen by callbackId: 0 for the help file and any
 * other id for the password change (the submitter uses 1). Each branch casts the response to its
 * own type and updates the view model's state. For the help file it either opens the file or shows
 * an error dialog.
 */
package app.passwordchange.otp

import android.os.Bundle
import app.enummap.Navigator
import app.text.ResponseHandler
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.ModifierMdpResponse
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideResponse
import kotlinx.coroutines.flow.update

class ResponseCallback(
    private val viewModel: ModifierMotDePasseViewModel,
    private val callbackId: Int,
) : ResponseHandler() {

    override fun buildBundle(response: ReponseWSResponse?): Bundle {
        // For id 1, the bundle carries an error text only when the return code is invalid and the
        // banner is not allowed; otherwise the bundle is empty.
        if (this.callbackId == 1) {
            val r = response as ModifierMdpResponse
            return Bundle().apply {
                if (!r.reponseWS.isCodeRetourValid && !r.reponseWS.autoriserAffichageBandeau) {
                    putString("error", r.reponseWS.codeRetourMetier.libelle)
                }
            }
        }
        return super.buildBundle(response)
    }

    override fun onResponseChecked(
        response: ReponseWSResponse?,
        isValid: Boolean,
        isWebOrOfflineError: Boolean,
    ) {
        if (this.callbackId == 0) {
            val r = response as FichierAideResponse
            // Both isValid and isWebOrOfflineError must be true to open the file; any other
            // combination ends loading and shows the service-error dialog.
            if (isValid && isWebOrOfflineError) {
                viewModel.state.update { it.copy(isLoading = false) }
                Navigator.getInstance().showHelpFile(r.fichierHtml)
            } else {
                val error = r.reponseWS?.codeRetourMetier?.libelle
                viewModel.state.update { it.copy(isLoading = false, error = error) }
                ServiceUtils.showConfirmDialog(
                    null,
                    null,
                    viewModel.context.getString(R.string.erreurService)
                )
            }
            return
        }

        val r = response as ModifierMdpResponse
        // Success also needs both flags true. It ends loading and sets succeeded, which makes the
        // fragment clear its fields.
        if (isValid && isWebOrOfflineError) {
            viewModel.state.update { it.copy(isLoading = false, succeeded = true) }
            return
        }

        val error = r.reponseWS?.codeRetourMetier?.libelle
        // Only an explicit false sets the flag: a null reponseWS gives false, and so does a true
        // value.
        val ancienMdpEnError = r.reponseWS?.autoriserAffichageBandeau == false
        viewModel.state.update {
            it.copy(
                isLoading = false,
                error = error,
                ancienMdpEnError = ancienMdpEnError,
            )
        }
    }
}
