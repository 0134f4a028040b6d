package platform

import android.view.View

/** Visibility checks on views. */
object ViewChecks {
    /** Whether the view and all its ancestors are visible. */
    fun isVisible(view: View): Boolean = view.isShown
}
