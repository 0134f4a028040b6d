/*
 * Uploads the selected bulletin photos. Each image uri in the state is read, copied to a file,
 * shrunk into an attachment and wrapped as a pay-slip document. All the documents are then sent
 * together through depotDocuments, and the callback receives the result.
 */
package app.depot

import callbacks.WsResultCallback
import fr.ixneria.it.simulij.domain.model.DocumentP1SD
import fr.ixneria.it.simulij.domain.model.TypeDocumentP1SD
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.AppUtils2
import dagger.hilt.android.internal.managers.ViewComponentManager

internal suspend fun DepotDocumentsViewModel.photoImportCoroutine(
    callback: WsResultCallback,
    context: ViewComponentManager.FragmentContextWrapper
) {
    val documents = ArrayList<DocumentP1SD>()
    // Each uri is copied into a new timestamped .jpg file. It is then rebuilt within the view
    // model's size, weight and JPEG quality limits.
    state.value.images.forEach { imageUri ->
        val stream = context.contentResolver.openInputStream(imageUri)
        val image = AttachmentUtils.buildImageAttachment(
            context,
            AppUtils2.copyStreamToFile(AppUtils2.createTimestampedFile(".jpg")!!, stream!!),
            maxSize,
            maxWeight,
            maxImageWeight,
            maxJpegQuality
        )
        // Every document gets the same pay-slip type and the state's current ordre value.
        documents.add(
            DocumentP1SD(
                image.contenuBase64Str,
                "",
                "",
                image.taille.toLong(),
                image.typeMime,
                image.identifiant,
                "",
                TypeDocumentP1SD.SIMULIJ_BULLETINSALAIRE,
                state.value.ordre
            )
        )
    }
    // The call comes after the loop, so everything goes in one request. An empty image list sends
    // an empty list.
    depotDocuments(documents, callback)
}
