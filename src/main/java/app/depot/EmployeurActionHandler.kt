/*
 * Handles two document picker callbacks, chosen by kind. Kind 0 takes a dialog: it drops the
 * current URI from the picker state, refreshes the carousel from position 0 and cancels the
 * dialog. Any other kind takes a Uri. Unless the scanner is GMS_ONLY, it first hides the scanner
 * container, shows the picker controls and the host action bar again, and resets the scanner. It
 * then opens the crop dialog.
 */
package app.depot

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import app.binding.ProfileBindingBase
import androidx.appcompat.app.AppCompatActivity
import fr.ixneria.it.widget.ScannerType

class EmployeurActionHandler(
    private val target: DocumentPickerFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                (p1 as DialogInterface)
                val state = target.pickerState
                // The URI is removed before the carousel refresh, so the refresh no longer shows
                // the deleted document.
                state.removeCurrentUri()
                target.updateCarousel(0)
                p1.cancel()
            }
            else -> {
                (p1 as Uri)
                val navigator = target.scanner
                val legacyShowOut = navigator?.typeScanner
                val gmsOnly = ScannerType.GMS_ONLY
                // Both terms compare the same typeScanner; when scanner is null the value is null,
                // so isOnlyCS is false and the restore steps run.
                val isOnlyCS = (legacyShowOut == gmsOnly) || (navigator?.typeScanner == gmsOnly)
                if (!isOnlyCS) {
                    val pb = target.requireBinding() as ProfileBindingBase
                    // Clears and hides the scanner view, then makes all seven picker controls
                    // visible again.
                    pb.scannerContainer.removeAllViews()
                    pb.scannerContainer.visibility = View.GONE
                    val lookupTable =
                        listOf(pb.buttonConsult, pb.buttonPhoto, pb.buttonShare, pb.buttonDelete, pb.next, pb.previous, pb.changeHelpButton)
                    for (index in lookupTable.indices) {
                        lookupTable[index].visibility = View.VISIBLE
                    }
                    // Réaffiche la barre d'action de l'activité hôte
                    (target.activity as? AppCompatActivity)?.let { host ->
                        host.supportActionBar?.show()
                    }
                    // The scanner is reset only after the controls and action bar are back.
                    target.scanner?.reset()
                }
                // The document is shown for cropping in every mode; onDocumentLoaded runs from its
                // callback.
                target.showCropDialog(p1, false) {
                    target.onDocumentLoaded()
                }
            }
        }
    }
}
