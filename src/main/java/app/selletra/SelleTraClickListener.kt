package app.selletra

import app.ui.BaseActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.selletra.SelleTraRequest
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.DocumentType

import android.view.View

/**
 * Click listener for the document deposit screen.
 *
 * The [action] selects what a tap does:
 * - [MODE_ONCLICK_IMG_1] / [MODE_ONCLICK_IMG_2]: call [DepotDocumentFragment.toggleExpansion].
 * - Any other value: builds the [SelleTraRequest] from the picked document and sends it.
 */
class SelleTraClickListener(
    val targetFragment: DepotDocumentFragment,
    val action: Int,
) : View.OnClickListener {

    /**
     * Routes the tap to the appropriate handler on [targetFragment]:
     * - For [MODE_ONCLICK_IMG_1] / [MODE_ONCLICK_IMG_2]: delegates to
     *   [DepotDocumentFragment.toggleExpansion].
     * - Otherwise: shows the progress indicator, builds a [SelleTraRequest] from the picked
     *   document, and sends the request. The service operation is determined by the document
     *   type; any other document type throws.
     */
    override fun onClick(v: View) {

        // IMG_1 and IMG_2 now do the same thing; they stay separate constants so callers can keep
        // passing distinct values.
        when (action) {

            MODE_ONCLICK_IMG_1 -> targetFragment.toggleExpansion()
            MODE_ONCLICK_IMG_2 -> targetFragment.toggleExpansion()

            else -> {
                // on affiche la progress
                if (targetFragment.activity is BaseActivity)
                    (targetFragment.activity as BaseActivity).showProgress()

                // on recupere les tailles maximales
                val dimension = DataManager.instance.getConfigValue(ConfigKey.selletra_dimensionmax)
                // toLong() throws NumberFormatException if the configured maximum weight is not an
                // integer.
                val poids = DataManager.instance.getConfigValue(ConfigKey.selletra_poidsmax).toLong()
                val qualite = DataManager.instance.getConfigValue(ConfigKey.selletra_qualitejpegmax)

                // on recupere le document saisi
                val doc = targetFragment.mDocumentPicker.createDocument(targetFragment.mTypeDocument, dimension, poids, qualite)

                // on prepare l'envoi de la requete
                val file = arrayListOf(doc)
                // The document is created before the type is checked, so an unsupported type
                // throws only after createDocument has run.
                val op: ApiOperation = when (targetFragment.mTypeDocument) {
                    DocumentType.SELLETRA_CERTIF_MEDICAL_ATMP -> ApiOperation.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP
                    DocumentType.SELLETRA_FEUILLE_SOINS_SANS_ORD -> ApiOperation.EVVOVEX_DEPOT_FEUILLE_SOINS
                    else -> throw Throwable("service non implemente pour ${targetFragment.mTypeDocument}")
                }
                val req = SelleTraRequest(file)

                // on envoie la requete
                ServiceCalls.sendRequestEncoded(true, req, op, targetFragment.helper, targetFragment, Encoding.DEFAULT)
            }
        }
    }

    companion object {
        const val MODE_ONCLICK_IMG_1: Int = 0
        const val MODE_ONCLICK_IMG_2: Int = 1
    }
}
