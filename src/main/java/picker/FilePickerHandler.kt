/*
 * A single callback in which a null uri is a normal case, not an error.
 */
package picker

import android.net.Uri

/** Screen waiting for the file the user picks; a null uri means the camera wrote the file itself. */
interface FilePickerHandler {
    fun onFichierSelectionne(uri: Uri?)
}
