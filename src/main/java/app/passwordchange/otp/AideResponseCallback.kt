/*
 * Turns the reply of one of three web-service calls into updates of the shared EmailViewModel
 * state, picking the reply type from the kind number given at construction. The ResponseHandler
 * base calls onResponseChecked with the reply and two flags. A call counts as done only when
 * success and isFinished are both true, and every branch clears isLoading either way. For kind 0,
 * buildBundle also packs the reply's token and signature into a Bundle. Other kinds fall back to
 * the base bundle.
 */
package app.passwordchange.otp

import android.os.Bundle
import app.enummap.Navigator
import app.text.ResponseHandler
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.AuthentificationRenforceeMdpOTPResponse
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.MdpEnvoiOtpResponse
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideResponse
import kotlinx.coroutines.flow.update

/**
 * Traitement des réponses selon [kind] : 0 pour l'authentification renforcée,
 * 1 pour le fichier d'aide, sinon pour l'envoi du code OTP.
 */
internal class AideResponseCallback(
    private val viewModel: EmailViewModel,
    private val kind: Int,
) : ResponseHandler() {
    override fun onResponseChecked(
        pRetourWS: ReponseWSResponse?,
        success: Boolean,
        isFinished: Boolean,
    ) {
        when (kind) {
            0 -> {
                // Each cast assumes the caller pairs the kind with this reply type; a mismatched
                // or null reply throws here.
                val value = pRetourWS as AuthentificationRenforceeMdpOTPResponse
                if (success && isFinished) {
                    viewModel.state.update { it.copy(isLoading = false) }
                } else {
                    viewModel.state.update { state ->
                        val libelle = if (value.reponseWS?.autoriserAffichageBandeau != true) {
                            value.reponseWS?.codeRetourMetier?.libelle
                        } else {
                            null
                        }
                        // A failed check also clears codeOtp, so the entered code has to be typed
                        // again.
                        state.copy(
                            codeOtp = null,
                            isLoading = false,
                            autoriserBandeau = value.reponseWS?.autoriserAffichageBandeau == true,
                            errorAuthentification = libelle,
                        )
                    }
                }
            }
            1 -> {
                val value = pRetourWS as FichierAideResponse
                if (success && isFinished) {
                    viewModel.state.update { it.copy(isLoading = false) }
                    // The help HTML is opened only after the loading flag has been cleared.
                    Navigator.getInstance().showHtml(value.fichierHtml)
                } else {
                    viewModel.state.update { state ->
                        state.copy(
                            isLoading = false,
                            error = value.reponseWS?.codeRetourMetier?.libelle,
                        )
                    }

                    // Besides storing the business message in error, a generic service error
                    // dialog is shown.
                    ServiceUtils.showConfirmDialog(
                        null,
                        null,
                        viewModel.context.getString(R.string.error_service),
                    )
                }
            }
            else -> {
                val value = pRetourWS as MdpEnvoiOtpResponse
                if (success && isFinished) {
                    viewModel.state.update { it.copy(isLoading = false) }
                } else {
                    viewModel.state.update { state ->
                        state.copy(
                            isLoading = false,
                            error = value.reponseWS?.codeRetourMetier?.libelle,
                        )
                    }
                }
            }
        }
    }

    override fun buildBundle(pRetourWS: ReponseWSResponse?): Bundle {
        return when (kind) {
            0 -> {
                val value = pRetourWS as AuthentificationRenforceeMdpOTPResponse
                val bundle = Bundle()
                bundle.putString("token", value.token)
                bundle.putString("signature", value.signature)
                bundle
            }
            else -> super.buildBundle(pRetourWS)
        }
    }
}
