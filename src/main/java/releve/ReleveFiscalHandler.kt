/*
 * Exposes one shared PDF handler for the fiscal statement request and its attached-file response.
 */
package releve

import app.ui.message.PdfAttachmentResponseHandler
import fr.ixneria.it.entityro.request.ReleveFiscalRequest
import fr.ixneria.it.entityro.response.FichierAttacheResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse

/** Answer of the fiscal statement call: the PDF is saved and shown. */
object ReleveFiscalHandler {
    @JvmField
    val callback = object : PdfAttachmentResponseHandler(ReleveFiscalRequest::class.java, FichierAttacheResponse::class.java) {
        // The response is ignored, so every statement gets this name.
        override fun getFileName(reponse: ReponseWSResponse?): String = "releve_fiscal.pdf"
        override fun getSubtitle(): String? = null
        override fun getDescription(): String? = null
    }
}
