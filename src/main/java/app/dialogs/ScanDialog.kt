package app.dialogs

import android.app.Dialog
import android.content.Context

/** Dialog shown over the barcode scanner with the result of a scan. */
open class ScanDialog(context: Context) : Dialog(context)
