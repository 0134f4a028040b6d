/*
 * Keeps the document picker's screen state and the picker limits that bound it. The image list is
 * changed in place by addUri and removeCurrentUri, and each change is then published through a
 * state copy. depotDocuments builds the deposit request from the idDepot and idFichier in the
 * current state and sends it in viewModelScope. addAttachedFile wraps one file as a payslip
 * document for that path. The help file calls also read and update the state.
 */
package app.depot

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase
import app.message.base.BaseViewModel
import steps.DepotRepository
import steps.FichierRepository
import app.text.ResponseHandler
import fr.ixneria.it.entityto.FichierAttacheTO
import fr.ixneria.it.simulij.data.datasource.model.FichierHtmlRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentRequest
import fr.ixneria.it.simulij.domain.model.DocumentP1SD
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.simulij.domain.model.TypeDocumentP1SD
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import parametrage.ParametrageLoader

internal class DepotDocumentsViewModel(
    val findRemoteSingletonUseCase: FichierRepository,
    val findParameter: ParametrageLoader,
    val depotRemoteDocumentUseCase: DepotRepository,
    val saveBulletin: SaveSimulationUseCase,
    val saveEtatFichierAide: SaveSimulationUseCase,
    val findEtatFichierAide: FindSimulationUseCase,
    state: SavedStateHandle,
) : BaseViewModel<SimulIJDocumentPickerUiState>(
    SimulIJDocumentPickerUiState("", null, 0, null, DocumentSource.PHOTO_CAMERA, arrayListOf(), EmployeurStep.SELECTION_TYPE,
        null, EtatFichierAide(), false, false, 0, false)
) {

    /**
     * The image limit is used by addUri and removeCurrentUri; while it is still 0, canAddImage is
     * always false, since a list size is never below 0.
     */
    var maxFiles = 0
    // Picker limits read from the configuration by loadPickerConfig.
    var minSize = 0
    var maxSize = 0
    var minWeight = 0L
    var maxWeight = 0L
    var maxImageWeight = 0L
    var maxJpegQuality = 0
    var lastLoadTime = 0L
    var lastSaveTime = 0L
    var retryCount = 0
    var pendingCount = 0

    init {
        // Loading runs in viewModelScope, so the limits can still be 0 when the first images are
        // added.
        viewModelScope.launch { loadPickerConfig(state) }
    }

    fun setPickerType(pickerType: DocumentSource) {
        state.update { it.copy(documentType = pickerType) }
    }

    fun setEtat(etat: EmployeurStep) {
        state.update {it.copy(etatEcran = etat)}
    }

    fun addUri(pUri: Uri) {
        state.update { state ->
            // The current list is extended in place
            val updated = state.images.let { list ->
                list.add(pUri)
                list
            }
            // indexImageAfficher counts from 1: adding a third image gives size 3, shows that
            // image, and sets the index to 3.
            state.copy(
                images = updated,
                imageAfficher = pUri,
                canSaveImages = true,
                canAddImage = updated.size < maxFiles,
                indexImageAfficher = updated.size
            )
        }
    }

    fun removeCurrentUri(){
        if (state.value.images.size > 0) {
            val mutableImages = state.value.images
            // The position to remove is found from the displayed Uri, so if the same Uri is in the
            // list twice, the first match is removed.
            val indexToRemove = mutableImages.indexOf(state.value.imageAfficher)
            mutableImages.removeAt(indexToRemove)
            // Example with [a, b, c]: removing b (position 1) leaves [a, c] and shows a at index
            // 1. Removing a (position 0) leaves [b, c] and shows b at index 1. Removing the only
            // image shows null at index 0.
            val newUri =
                if (indexToRemove > 0) mutableImages[indexToRemove - 1]
                else if (indexToRemove == 0 && mutableImages.size > 0) mutableImages[indexToRemove]
                else null
            // The list was already changed through state.value, so this update only publishes it
            // with the derived flags.
            state.update {
                it.copy(
                    images = mutableImages,
                    imageAfficher = newUri,
                    canSaveImages = mutableImages.isNotEmpty(),
                    indexImageAfficher = if (indexToRemove > 0) indexToRemove else if (indexToRemove == 0 && mutableImages.size > 0) 1 else 0,
                    canAddImage = mutableImages.size < maxFiles
                )
            }
        }
    }

    fun depotDocuments(
        documents: List<DocumentP1SD>,
        mWebHandler: ResponseHandler
    ) {
        // The false flag is passed as is, and the documents keep their given order.
        val params = SimulIJDepotDocumentRequest(
            state.value.idDepot,
            false,
            state.value.idFichier,
            documents
        )

        viewModelScope.launch(
            block = { sendDepotDocument(params, mWebHandler) }
        )
    }

    fun addAttachedFile(uri: Uri, fichier: FichierAttacheTO) {

        // The file is sent as a single payslip document with an empty confidentiality code and the
        // ordre from the current state; taille is widened to Long.
        depotDocuments(
            listOf(
                DocumentP1SD(
                    contenuBase64Str = fichier.contenuBase64Str,
                    typeMime = fichier.typeMime,
                    identifiant = fichier.identifiant,
                    codeConfidentialite = "",
                    typeDocument = TypeDocumentP1SD.SIMULIJ_BULLETINSALAIRE,
                    taille = fichier.taille.toLong(),
                    ordreGlobal = state.value.ordre
                )
            ),
            ResponseCallback(
                1,
                uri,
                this@DepotDocumentsViewModel
            )
        )
    }

    fun loadAideFile(mWebHandler: ResponseHandler) {
        // The help file is chosen from the current documentType, so call setPickerType before this
        // to fetch another source's help.
        val params = FichierHtmlRequest(state.value.documentType.fichierAide)
        viewModelScope.launch { requestFichierHtmlCoroutine(params, mWebHandler) }
    }

    fun markAideShown() {
        state.update {
            // Sets the first help flag to true and keeps the PDF flag, then launches
            // observeEtatFichierAideCoroutine.
            it.copy(etatFichierAide = EtatFichierAide(true, it.etatFichierAide.isAidePDFDejaAfficher))
        }
        viewModelScope.launch { observeEtatFichierAideCoroutine() }
    }

}
