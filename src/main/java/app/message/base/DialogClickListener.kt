/*
 * A dialog button listener whose type decides what the callback receives: types 0 and 1 pass the
 * dialog itself, which must be non-null, and any other type maps the clicked item index to a
 * document source.
 */
package app.message.base

import android.content.DialogInterface

internal class DialogClickListener(
    private val type: Int,
    private val callback: (Any) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val param = dialog!!
                callback.invoke(param)
            }
            1 -> {
                val code = dialog!!
                callback.invoke(code)
            }
            else -> {
                // image source choice: first item is the camera
                val code = if (which == 0) app.depot.DocumentSource.PHOTO_CAMERA else app.depot.DocumentSource.PHOTO_GALERIE
                // Any index other than 0, including a negative one, selects the gallery.
                callback.invoke(code)
            }
        }
    }
}
