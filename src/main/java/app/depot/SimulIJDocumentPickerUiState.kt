/*
 * Immutable state of the document picker screen: deposit and file identifiers, the payslip, the
 * picked images, the current step, the help-file state and the display flags.
 */
package app.depot

import android.net.Uri
import app.message.base.MessageState
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import java.time.format.DateTimeFormatter
import java.util.Locale

data class SimulIJDocumentPickerUiState(
    val idDepot: String,
    val idFichier: String?,
    val ordre: Int,
    val bulletin: BulletinSalaire?,
    val documentType: DocumentSource,
    val images: MutableList<Uri>,
    val etatEcran: EmployeurStep,
    val imageAfficher: Uri?,
    val etatFichierAide: EtatFichierAide,
    val canSaveImages: Boolean,
    val canAddImage: Boolean,
    val indexImageAfficher: Int,
    val isTagSolraRenLaunched: Boolean
) : MessageState {
    /**
     * Declared in the body, so it stays out of equals and copy, yet every copy recomputes it. It
     * gives the French month name, then a space, then the year, for example "mars" followed by the
     * year for a March date. It is empty without a bulletin.
     */
    val monthLabel: String = bulletin?.let {
        it.date.format(DateTimeFormatter.ofPattern("MMMM", Locale.FRANCE)) + " " + it.date.year
    } ?: ""
}
