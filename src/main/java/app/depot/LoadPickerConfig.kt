/*
 * Sets the picker view model's size, weight, quality and page limits from configuration, then
 * rebuilds the screen state from saved navigation arguments, then follows the stored help-file
 * state. The seven limits are parsed in order before the state is touched, so a bad value stops
 * the load with no state change. The final collect keeps the calling coroutine suspended.
 */
package app.depot

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.simulij.domain.model.SimulIJFormatFichier
import fr.ixneria.it.tools.ConfigKey
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.update

/**
 * 		- appelle "fetchParametrage" pour récupérer les valeurs de config
 * 	- read navigation save state ("IMAGES",..)
 * 	=> mettre à jour le state (uistate/update)
 *
 * 	- puis collecte les événements du picker
 */
internal suspend fun DepotDocumentsViewModel.loadPickerConfig(savedStateHandle: SavedStateHandle) {

    // The fetched value is turned into text and parsed, so any result that is not a decimal
    // number, including a null printed as "null", makes the parse throw NumberFormatException.
    minSize = Integer.parseInt(findParameter.fetchParametrage(
            ConfigKey.simulij_dimensionmin,
            ""
    ).toString())

    maxSize = Integer.parseInt(findParameter.fetchParametrage(
            ConfigKey.simulij_dimensionmax,
            ""
    ).toString())

    // Weights are parsed as Long and sizes and counts as Int, so a size value beyond Int range
    // throws where a weight would not.
    minWeight = java.lang.Long.parseLong(findParameter.fetchParametrage(
            ConfigKey.simulij_poidsmin,
            ""
    ).toString())

    maxWeight = java.lang.Long.parseLong(findParameter.fetchParametrage(
            ConfigKey.simulij_poidsmax,
            ""
    ).toString())

    maxImageWeight = java.lang.Long.parseLong(findParameter.fetchParametrage(
            ConfigKey.simulij_poidsimagemax,
            ""
    ).toString())

    maxJpegQuality = Integer.parseInt(findParameter.fetchParametrage(
            ConfigKey.simulij_qualitejpegmax,
            ""
    ).toString())

    // maxFiles must be set before the update below, which compares the saved image count against
    // it.
    maxFiles = Integer.parseInt(findParameter.fetchParametrage(
            ConfigKey.simulij_nombre_pages_par_bulletin,
            ""
    ).toString())

    state.update {
        // The saved array is copied into a mutable list; if the key is missing the list is null
        // and the picker starts with an empty list.
        val savedImages = savedStateHandle.get<Array<Uri>>("IMAGES")?.toMutableList()

        val depotId = savedStateHandle.get<String>("ID_DEPOT") ?: ""
        val fileId = savedStateHandle.get<String>("ID_FICHIER") ?: ""
        val order = savedStateHandle.get<Int>("ORDRE_DOCUMENT") ?: 0
        // monthKey holds epoch seconds. When it is absent, 0 maps to 1970-01-01 in UTC but to
        // 1969-12-31 in zones west of UTC, because the system zone is applied.
        val monthKey = savedStateHandle.get<Long>("CLE_NOM_MOIS") ?: 0L
        val payslip = BulletinSalaire(
                LocalDateTime.ofInstant(Instant.ofEpochSecond(monthKey), ZoneId.systemDefault()).toLocalDate(),
                SimulIJFormatFichier.PDF,
                null,
                null
        )
        // With no saved step, the screen opens on type selection.
        val screenState = savedStateHandle.get<EmployeurStep>("PICKER_MODE") ?: EmployeurStep.SELECTION_TYPE

        // Example: with maxFiles 3 and two saved images, canSaveImages and canAddImage are both
        // true; with three images, canAddImage becomes false.
        it.copy(
                idDepot = depotId,
                idFichier = fileId,
                ordre = order,
                bulletin = payslip,
                images = savedImages ?: arrayListOf(),
                etatEcran = screenState,
                imageAfficher = (savedStateHandle.get<Array<Uri>>("IMAGES"))?.first(),
                canSaveImages = (savedImages?.size ?: 0) > 0,
                canAddImage = (savedImages?.size ?: 0) < maxFiles,
                indexImageAfficher = 1
        )
    }
    // Suspends for as long as the stored help state keeps coming, so nothing placed after this
    // line runs until the stream ends.
    findEtatFichierAide.newSession().collect { etat ->
        if (etat is EtatFichierAide) state.update { it.copy(etatFichierAide = etat) }
    }
}
