/*
 * Routes the web-service replies of the email-change flow back into ChangementEmailViewModel, and
 * kind decides the response type and the state changes. onResponseChecked casts the reply to the
 * type its kind expects and clears isLoading in every branch; on failure it copies the server's
 * business error label into state. buildBundle adds the token, signature and card data only for
 * the OTP authentication reply and leaves every other kind to the base handler.
 */
package app.emailchange

import android.os.Bundle
import app.enummap.Navigator
import app.text.ResponseHandler
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.profil.changementEmail.data.datasource.model.AuthentificationRenforceeMailOTPResponse
import fr.ixneria.it.profil.changementEmail.data.datasource.model.EmailEnvoiOTPResponse
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideResponse
import kotlinx.coroutines.flow.update

// kind: 0 = authentification OTP, 1 = fichier d'aide, other = email OTP sending
internal class ResponseCallback(
    val viewModel: ChangementEmailViewModel,
    val kind: Int,
) : ResponseHandler() {

    override fun onResponseChecked(pRetourWS: ReponseWSResponse?, success: Boolean, complete: Boolean) {
        when (kind) {
            0 -> {
                val type_AuthentificationRenforceeMailOTPResponse = pRetourWS as AuthentificationRenforceeMailOTPResponse
                // On failure the banner flag and the error exclude each other. With
                // autoriserAffichageBandeau true, autoriserBandeau becomes true and
                // errorAuthentification null; with it false or missing, autoriserBandeau is false
                // and errorAuthentification takes the codeRetourMetier label.
                viewModel.state.update { state ->
                    when {
                        // Success needs both flags; a reply that succeeded but is not complete
                        // takes the failure branch.
                        success && complete -> state.copy(
                            isLoading = false,
                        )

                        else -> state.copy(
                            isLoading = false,
                            autoriserBandeau = type_AuthentificationRenforceeMailOTPResponse.reponseWS?.autoriserAffichageBandeau == true,
                            errorAuthentification = type_AuthentificationRenforceeMailOTPResponse.reponseWS?.takeUnless { it.autoriserAffichageBandeau == true }?.codeRetourMetier?.libelle,
                        )
                    }
                }
            }
            1 -> {
                val type_FichierAideResponse = pRetourWS as FichierAideResponse
                viewModel.state.update { state ->
                    when {
                        success && complete -> state.copy(
                            isLoading = false,
                        )

                        else -> state.copy(
                            isLoading = false,
                            error = type_FichierAideResponse.reponseWS?.codeRetourMetier?.libelle,
                        )
                    }
                }

                // Navigation runs after the state update. A complete success opens the returned
                // HTML file; anything else shows the server-connection error dialog, even when a
                // business label was just stored.
                if (success && complete) {
                    Navigator.getInstance().showFichierHtml(type_FichierAideResponse.fichierHtml)
                } else {
                    ServiceUtils.showConfirmDialog(
                        null,
                        null,
                        viewModel.context.getString(R.string.erreur_connexion_serveur),
                    )
                }
            }

            else -> {
                val type_EmailEnvoiOTPResponse = pRetourWS as EmailEnvoiOTPResponse
                // A failed send clears codeOtp, so updateContent has no code to submit until
                // setCode supplies a new one.
                viewModel.state.update { state ->
                    when {
                        success && complete -> state.copy(
                            isLoading = false,
                        )

                        else -> state.copy(
                            codeOtp = null,
                            isLoading = false,
                            error = type_EmailEnvoiOTPResponse.reponseWS?.codeRetourMetier?.libelle,
                        )
                    }
                }
            }
        }
    }

    override fun buildBundle(pRetourWS: ReponseWSResponse?): Bundle {
        return when (kind) {
            0 -> {
                val type_AuthentificationRenforceeMailOTPResponse = pRetourWS as AuthentificationRenforceeMailOTPResponse
                // The card values come from the view model's state at the time the bundle is
                // built, not from the reply.
                viewModel.state.value.let { state ->
                    Bundle().apply {
                        putString(
                            "token",
                            type_AuthentificationRenforceeMailOTPResponse.token,
                        )
                        putString(
                            "signature",
                            type_AuthentificationRenforceeMailOTPResponse.signature,
                        )
                        putBoolean(
                            "IS_VITALE_2",
                            state.isVitale2,
                        )
                        putString(
                            "PREFIXE_CARTE_VITALE_2",
                            state.prefixeVitale2,
                        )
                    }
                }
            }

            else -> super.buildBundle(pRetourWS)
        }
    }
}
