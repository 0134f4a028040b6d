/*
 * A process-wide holder for the assistant window and its button handlers. openListener reuses the
 * dialog or builds one on currentUrl, falling back to url. closeListener drops the dialog and
 * hides the container, and detacher hides or drops the dialog for one activity.
 */
package affichage

import android.app.Activity
import android.view.View
import dialogue.ChatbotDialog

/**
 * The chat assistant of ParentActivity: its floating button opens a window on the assistant's
 * page; the window outlives a stop of the activity and comes back when it resumes.
 */
object ChatbotManager {
    @JvmField
    var dialog: ChatbotDialog? = null
    @JvmField
    var actif = false
    @JvmField
    var container: View? = null
    @JvmField
    var url: String? = null
    @JvmField
    var currentUrl: String? = null

    @JvmField
    val openListener = View.OnClickListener { view ->
        val chat = dialog ?: ChatbotDialog(view.context, currentUrl ?: url ?: "")
        dialog = chat
        chat.rafraichir()
    }

    @JvmField
    val closeListener = View.OnClickListener {
        actif = false
        container?.visibility = View.GONE
        dialog?.dismiss()
        dialog = null
    }

    /** Takes the window off the activity that stops; unless the activity is going away, it keeps it to show it again. */
    fun detacher(activity: Activity, view: View?) {
        // Acts only on the dialog of this activity, matched by owner or by context; a stop of any
        // other activity leaves it alone.
        if (dialog?.ownerActivity === activity || dialog?.context === activity) {
            // When the activity is finishing or changing configuration, the dialog is dropped, so
            // the next open builds a new one; otherwise it is only hidden.
            if (activity.isFinishing || activity.isChangingConfigurations) {
                dialog?.dismiss()
                dialog = null
            } else {
                dialog?.hide()
            }
        }
    }
}
