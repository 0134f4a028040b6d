/*
 * Binds the double attachment PDF request and its attached-file response to the shared PDF
 * handler, giving it a fixed file name and no subtitle or description.
 */
package rattachement

import app.ui.message.PdfAttachmentResponseHandler
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementPDFRequest
import fr.ixneria.it.entityro.response.FichierAttacheResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Answer of the double attachment form call, made when the insured person cannot do the demand
 * online: the PDF form is saved and shown.
 */
class DoubleRattachementCallback(val activity: ParentActivity) :
    PdfAttachmentResponseHandler(DemandeDoubleRattachementPDFRequest::class.java, FichierAttacheResponse::class.java) {
    /**
     * The response is not read, so every answer is saved under this same name.
     */
    override fun getFileName(reponse: ReponseWSResponse?): String = "double_rattachement.pdf"
    override fun getSubtitle(): String? = null
    override fun getDescription(): String? = null
}
