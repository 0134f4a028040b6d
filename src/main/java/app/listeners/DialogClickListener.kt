/*
 * Every tap on the view, whichever view it is, dismisses the dialog given at construction.
 */
package app.listeners

import android.app.Dialog
import android.view.View

/** A dialog's close button (kind 23, the barcode scanner's product dialog): the dialog goes away. */
class DialogClickListener(val kind: Int, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
