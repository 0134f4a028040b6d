package app.depot

import android.net.Uri
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import kotlinx.coroutines.flow.update

internal suspend fun PickerState.addBulletinPdfCoroutine(
    response: SimulIJDepotDocumentResponse,
    importedFileUri: Uri?
) {
    // Failures such as an empty fichiersDeposes list are swallowed, so neither state nor storage
    // changes.
    runCatching {
        flow.value.payslip?.let { simulationProvider ->
            flow.update {
                // PDF format stores the imported URI and clears the image list, the reverse of the
                // photo path.
                it.copy(
                    payslip = simulationProvider.copy(
                        fichierBulletinSalaireId = response.fichiersDeposes.first().identifiant,
                        formatFichierBulletinSalaire = SimulIJFormatFichier.PDF,
                        pdfUri = importedFileUri,
                        imageUriList = ArrayList()
                    )
                )
            }
            // Saves the value just written by update; the non-null assertion relies on payslip
            // being set.
            saveSimulation(flow.value.payslip!!)
        }
    }
}
