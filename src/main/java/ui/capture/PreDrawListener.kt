/*
 * Runs the holder's draw callback before each frame and lets the draw proceed.
 */
package ui.capture

import android.view.ViewTreeObserver

internal class PreDrawListener(private val holder: WindowCallbacks) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        holder.onDraw.invoke()
        return true
    }
}
