/*
 * Records an uploaded PDF on the bulletin in the view model's state, then saves that bulletin
 * through saveBulletin. Nothing happens when no bulletin is present. The whole step runs inside
 * runCatching, so any exception is caught and dropped, including one from first() when
 * fichiersDeposes is empty.
 */
package app.depot

import app.bridge.invoke
import android.net.Uri
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import kotlinx.coroutines.flow.update

internal suspend fun DepotDocumentsViewModel.addBulletinPdfCoroutine(
    response: SimulIJDepotDocumentResponse,
    importedFileUri: Uri?
) {
    runCatching {
        state.value.bulletin?.let { simulationProvider ->
            state.update {
                // The PDF becomes the only recorded format, so the list of sent images is reset to
                // empty.
                it.copy(
                    bulletin = simulationProvider.copy(
                        idFichierP1SD = response.fichiersDeposes.first().identifiant,
                        format = SimulIJFormatFichier.PDF,
                        fichierPDFEnvoye = importedFileUri,
                        imagesEnvoyees = ArrayList()
                    )
                )
            }
            // The state is read again after the update, so the saved bulletin is the new copy
            // rather than the older simulationProvider.
            saveBulletin(state.value.bulletin!!)
        }
    }
}
