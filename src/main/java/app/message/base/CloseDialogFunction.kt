/*
 * A function object that dismisses the dialog it receives; any argument that is not a
 * DialogInterface throws ClassCastException.
 */
package app.message.base

import android.content.DialogInterface

internal object CloseDialogFunction : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val dialog = p1 as DialogInterface
        dialog.dismiss()
    }
}
