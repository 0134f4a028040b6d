/*
 * When the dialog is shown, runs the host's pending action if one is set, and otherwise dismisses
 * the dialog at once.
 */
package app.nav.host

import android.app.Dialog
import android.content.DialogInterface

class DialogShowListener(
    val host: DismissableDialog,
    val dialog: Dialog,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val pending = host.pendingAction
        if (pending != null) {
            pending.invoke()
        } else {
            dialog.dismiss()
        }
    }
}
