package app.clientmode.ui

import android.view.View
import android.widget.ImageView
import fr.ixneria.it.widget.preference.PicturePreference

/**
 * Long click listener shared by the picture preference and the overlay button.
 */
class PreferenceLongClickListener(
    private val mode: Int,
    private val host: Any?,
    private val state: Any?,
) : View.OnLongClickListener {
    companion object {
        const val PICTURE_LONG_CLICK_FORCE_VISIBLE = 0
    }

    override fun onLongClick(view: View): Boolean {
        return when (mode) {
            PICTURE_LONG_CLICK_FORCE_VISIBLE -> {
                // Mode 0 expects host to be a PicturePreference and state an ImageView; other
                // types throw ClassCastException.
                if ((host as PicturePreference).picture != null) {
                    (state as ImageView).visibility = View.VISIBLE
                }
                // Returning false leaves the long click unconsumed, so other handling on the view
                // still runs.
                false
            }

            // Other modes served the analytics SDK's client-mode overlay button (open its settings
            // on a tap); nothing in the app builds them, so the event is only consumed.
            else -> true
        }
    }
}
