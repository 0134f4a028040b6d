/*
 * Handles the URI that a picture-picking activity result delivers for a PicturePreference. It
 * takes persistent read permission on that URI, copies the picked content into a new timestamped
 * .jpg file, then stores the file name on the preference and hands the same name to the hosting
 * ParentActivity. If the source cannot be opened, it logs the error and shows an error message,
 * and neither the preference nor the activity is updated. The owner is cast to PicturePreference
 * and the argument to Context with no checks.
 */
package app.capture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.widget.preference.PicturePreference
import java.io.File
import java.io.FileNotFoundException

/** Shared callback object; [kind] selects which behaviour a callback method runs. */
// Role kept: the picture picker result (onResult); the scanner fallback role (onFailure), which
// nothing constructed, was dropped.
class CameraCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val uri = result as Uri?
        val owner = owner as PicturePreference
        // A null result skips all of the work below, so the preference keeps its previous picture.
        if (uri != null) {
            val filter = argument as Context
            filter.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
            val file: File
            // Only a FileNotFoundException from opening or copying is handled here; any other
            // exception is passed up to the caller.
            try {
                val stream = filter.contentResolver.openInputStream(uri)
                file =
                    AppUtils2.copyStreamToFile(
                        AppUtils2.createTimestampedFile(
                            ".jpg",
                        )!!,
                        stream!!,
                    )!!
            } catch (e2: FileNotFoundException) {
                Log.e(PicturePreference::class.java.getName(), "erreur lors de la lecture du fichier choisi ", e2)
                ServiceUtils.showError(
                    filter,
                    null,
                    filter.getString(
                        R.string.message_erreur_image,
                    ),
                )
                // Returning early skips the preference and activity updates below.
                return
            }
            // Only the file name is stored, not the full path, and the activity is found from the
            // preference's own context.
            owner.setPicturePath(file.getName())
            (AppUtils.findActivity(owner.context) as ParentActivity)
                .setConnexionToken(file.getName())
        }
    }
}
