/*
 * Records a photo upload on the bulletin in the state, then saves it. The identifier comes from
 * the first deposited file, and runCatching swallows any failure, so a missing bulletin or an
 * empty response leaves the state untouched.
 */
package app.depot

import app.bridge.invoke
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import kotlinx.coroutines.flow.update

internal suspend fun DepotDocumentsViewModel.addBulletinPhotoCoroutine(response: SimulIJDepotDocumentResponse) {
    runCatching {
        state.value.bulletin?.let { simulationProvider ->
            state.update {
                // The PDF uri is cleared, and the state's current images become the sent images,
                // so only the photo format stays recorded.
                it.copy(
                    bulletin = simulationProvider.copy(
                        idFichierP1SD = response.fichiersDeposes.first().identifiant,
                        format = SimulIJFormatFichier.PHOTO,
                        fichierPDFEnvoye = null,
                        imagesEnvoyees = it.images
                    )
                )
            }
            saveBulletin(state.value.bulletin!!)
        }
    }
}
