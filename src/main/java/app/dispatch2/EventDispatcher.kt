package app.dispatch2

import app.barcode.DetectedCode
import app.core.Check
import app.dialogs.ScanDialog
import app.listeners.DialogClickListener
import app.adapter.ClickDispatcher
import app.auth.BarcodeScannerClickListener
import app.sdk.PendingBroadcast
import androidx.core.util.Consumer

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import fr.ixneria.it.R
import fr.ixneria.it.activity.BarcodeScannerActivity as ScannerActivity
import fr.ixneria.it.data.DataManager

// Roles kept: the barcode scanner result (the other kinds were copied library internals).
class EventDispatcher(
    val kind: Int,
    val payload: Any?,
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Every value of kind takes the single else branch, so the handling below does not depend
        // on kind.
        when (kind) {
            else -> {
                // The value must be a PendingBroadcast and payload a ScannerActivity; any other
                // types throw ClassCastException here.
                val barcodeScanner = value as PendingBroadcast
                val activity = payload as ScannerActivity
                val detector = activity.barcodeScanner

                // The detector currently on the activity must be a key in either the results or
                // the errors map before its entry is read.
                Check.checkState(
                    "The detector does not exist",
                    barcodeScanner.results.containsKey(detector) || barcodeScanner.errors.containsKey(detector),
                )

                // A missing entry, or an empty list, skips all dialog handling, but the error
                // lookup further down still runs.
                val detections = barcodeScanner.results[detector] as List<*>?
                if (!detections.isNullOrEmpty()) {
                    // Only the first detection is used; any other codes in the same list are
                    // ignored.
                    val qrCode = (detections[0] as DetectedCode).source
                    // The raw value is preferred and the display value is the fallback; if both
                    // are null, nothing is shown.
                    val gn = qrCode.rawValue() ?: qrCode.displayValue()
                    if (gn != null) {
                        Log.d("Barcode", gn)
                        // Formats above 4096 and 0 are reported as -1
                        val rawFormat = qrCode.formatCode()
                        // For example, 256 stays 256, while 8192 and 0 both become -1; the format
                        // is only logged.
                        val format = if (rawFormat > 4096 || rawFormat == 0) -1 else rawFormat
                        Log.d("Barcode", "Format: $format")

                        val existing = activity.scanDialog
                        // While a scan dialog is still showing, further detections open nothing,
                        // so dialogs do not stack.
                        if (existing == null || !existing.isShowing) {
                            val products = DataManager.instance.userData.produits
                            // A null product list counts as not registered; otherwise a product
                            // matches only when its identifiant equals the scanned text exactly.
                            val isRegistered = products != null &&
                                products.any { gn == it.produit.identifiant }

                            if (isRegistered) {
                                showRegisteredProductDialog(activity, gn)
                            } else {
                                showProductNotRegisteredDialog(activity, gn)
                            }
                        }
                    }
                }
                // The detector is read from the activity again after the dialog work and checked
                // the same way before its error entry is read.
                val detectorLate = activity.barcodeScanner
                Check.checkState(
                    "The detector does not exist",
                    barcodeScanner.results.containsKey(detectorLate) || barcodeScanner.errors.containsKey(detectorLate),
                )
                // An error is logged whether or not a result was handled above.
                val error = barcodeScanner.errors[detectorLate] as Throwable?
                if (error != null) {
                    Log.e("BarcodeScanner", "Analysis error", error)
                }
            }
        }
    }

    private fun showRegisteredProductDialog(
        host: ScannerActivity,
        barcode: String,
    ) {
        val dialog = ScanDialog(host)
        // The container is passed only so layout params resolve; attachToRoot is false because the
        // dialog takes the view.
        val body = LayoutInflater
            .from(host)
            .inflate(
                2131558738,
                host.findViewById<ViewGroup>(R.id.container),
                false,
            )
        val label = body.findViewById<TextView>(2131362009)
        val icon = body.findViewById<AppCompatImageView>(2131363387)
        val products = DataManager.instance.userData.produits
        if (products != null) {
            // Every product is scanned, so with duplicate identifiers the last match sets the
            // label and icon; a category outside the four below leaves the icon unchanged.
            for (line in products) {
                if (barcode == line.produit.identifiant) {
                    val produit = line.produit
                    label.text = produit.categorie + " ( " + produit.description + " )"
                    when (produit.categorie) {
                        "Pain" -> icon.setImageResource(2131231210)
                        "P\u00e2tes" -> icon.setImageResource(2131231113)
                        "Biscuits" -> icon.setImageResource(2131231111)
                        "Farine" -> icon.setImageResource(2131231112)
                    }
                }
            }
        }
        body.findViewById<View>(2131362052).setOnClickListener(DialogClickListener(23, dialog))
        // The scanned barcode and host activity are handed to this button's listener.
        body.findViewById<View>(2131362094).setOnClickListener(ClickDispatcher(16, barcode, host))
        dialog.setContentView(body)
        dialog.show()
        // Stored after show so the showing check in accept sees this dialog on the next detection.
        host.scanDialog = dialog
    }

    private fun showProductNotRegisteredDialog(
        host: ScannerActivity,
        barcode: String,
    ) {
        // Here the dialog is stored on the host before its content is set, so the showing check
        // later reads this instance.
        host.scanDialog = ScanDialog(host)
        val body = LayoutInflater
            .from(host)
            .inflate(
                R.layout.barcode_scanner_with_not_registered_product_dialog_layout,
                host.findViewById<ViewGroup>(R.id.container),
                false,
            )
        val dialog = host.scanDialog
        dialog?.setContentView(body)
        host.scanDialog?.show()

        // The rescan button gets a listener bound to the host activity.
        val rescanListener = BarcodeScannerClickListener(host, 2)
        body.findViewById<View>(R.id.barcode_dialog_no_registered_rescan_btn)
            .setOnClickListener(rescanListener)
    }
}
