package app.depot

import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import kotlinx.coroutines.flow.update

internal suspend fun PickerState.addBulletinPhotoCoroutine(response: SimulIJDepotDocumentResponse) {
    // Any failure, including an empty fichiersDeposes list, is swallowed, leaving state unsaved.
    runCatching {
        // Without a current payslip nothing is updated or saved.
        flow.value.payslip?.let { simulationProvider ->
            flow.update {
                // Photo format clears pdfUri and keeps the current images, so only one format is
                // ever recorded.
                it.copy(
                    payslip = simulationProvider.copy(
                        fichierBulletinSalaireId = response.fichiersDeposes.first().identifiant,
                        formatFichierBulletinSalaire = SimulIJFormatFichier.PHOTO,
                        pdfUri = null,
                        imageUriList = it.images
                    )
                )
            }
            saveSimulation(flow.value.payslip!!)
        }
    }
}
