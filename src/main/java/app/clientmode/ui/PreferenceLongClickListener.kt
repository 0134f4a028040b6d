package app.clientmode.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.capture.SessionTracker
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.OverlayService
import com.solraren.android.analytics.internal.features.clientmode.ui.settings.SettingsActivity
import fr.ixneria.it.widget.preference.PicturePreference
import overlay.FabDragListener
import overlay.OverlayPanel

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

            else -> {
                // Only a tap recorded by the drag listener opens settings; after a drag nothing
                // opens, yet the event is still consumed.
                if ((state as FabDragListener).isTap) {
                    val overlayListener = (host as OverlayPanel).overlayListener
                    if (overlayListener != null) {
                        val viewModel = (overlayListener.service as OverlayService).viewModel
                        val context: Context = (viewModel.tutorial as SessionTracker).application as Application
                        // Opens the client mode settings in a new task
                        val intent = Intent(context, SettingsActivity::class.java)
                        // Needed because the context comes from the Application and not from an
                        // Activity; starting an activity from it without this flag throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
                true
            }
        }
    }
}
