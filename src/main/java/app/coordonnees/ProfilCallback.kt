/*
 * Adapts the response handler by kind: kind 0 turns an e-mail eligibility response into a bundle,
 * kind 3 drops error dialogs, and other kinds defer to the parent for both.
 */
package app.coordonnees

import android.os.Bundle
import app.text.ResponseHandler
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.profil.changementEmail.data.datasource.model.EligibiliteEmailOTPResponse

class ProfilCallback : ResponseHandler {
    @JvmField
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    override fun buildBundle(reponseWSRes: ReponseWSResponse?): Bundle {
        when (kind) {
            0 -> {
                // A kind 0 handler given any other response type fails here with a
                // ClassCastException.
                val response = reponseWSRes as EligibiliteEmailOTPResponse
                val bundle = Bundle()
                bundle.putBoolean("IS_VITALE_2", response.vitale2)
                bundle.putString("PREFIXE_CARTE_VITALE_2", response.prefixeVitale2)
                return bundle
            }
            else -> return super.buildBundle(reponseWSRes)
        }
    }

    override fun showErrorDialog(message: String) {
        when (kind) {
            // Messages are ignored for this kind.
            3 -> return
            else -> {
                super.showErrorDialog(message)
                return
            }
        }
    }

    /**
     * Handlers built from a response class always get kind 3, so their error messages are dropped.
     */
    constructor(pClassReponse: Class<*>) : super() {
        this.kind = 3
    }
}
