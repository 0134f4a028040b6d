package app.text

import app.ui.BaseActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.request.SujetsMessageRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import messagerie.ui.MessageHandler2

/**
 * Makes sure the message subjects are loaded before running an action.
 */
internal object PresenterLauncher {

    /**
     * Runs [callback] if the message subjects are already loaded; otherwise shows the progress bar and
     * requests them.
     */
    fun ensureSubjectsLoaded(context: BaseActivity, callback: () -> Any?) {
        // Check whether the subjects are already loaded.
        val subjectsCache = DataManager.instance.referenceData
        // Both the subjects and their options must be set. In that case the callback runs at once, on the
        // calling thread.
        if (subjectsCache.subjects != null && subjectsCache.subjectOptions != null) {
            callback()
        } else {
            // Show the progress bar.
            context.showProgress()
            // Get the current session details to launch the request.
            val infosCaisse = DataManager.currentSession().infosCaisse.codeCaisse

            // Request the message subjects for the user's caisse.
            val codeCaisse = infosCaisse
            // The callback and the activity go to MessageHandler2 together with the request.
            val requestBase = SujetsMessageRequest(codeCaisse)
            val apiOperation = ApiOperation.MESSAGERIE_SUJETS_MESSAGE
            ServiceCalls.sendRequest(
                true, requestBase, apiOperation,
                MessageHandler2(0, context, callback),
                context
            )
        }
    }

}
