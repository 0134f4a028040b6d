/*
 * Deletes the app's own shared preference files by name, one call per listed file.
 */
package app.preferences

import android.content.Context
import android.content.ContextWrapper
import fr.ixneria.it.tools.AttachmentUtils

/**
 * Supprime les fichiers de préférences partagées propres à l'appli (ceux qui portent son préfixe).
 */
class DeleteUserPreferencesUseCase(private val context: Context) {

    operator fun invoke() {
        for (name in AttachmentUtils.listAppPreferenceFiles(ContextWrapper(context))) {
            // Each name is deleted on its own; an empty list deletes nothing.
            context.deleteSharedPreferences(name)
        }
    }
}
