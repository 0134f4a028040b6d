/*
 * Removes a fragment's one-shot layout listener after the first layout pass. Only id 0 does
 * anything; any other id is ignored.
 */
package app.evvovex

import android.view.ViewTreeObserver

class LayoutListener(val id: Int, val fragment: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (id) {
            0 -> {
                val finalFragment = fragment as IdentityDocumentFragment
                // Removing the listener and nulling the field means the next callback finds the
                // field null and skips the removal.
                finalFragment.globalLayoutListener?.let {
                    finalFragment.footerButton.viewTreeObserver.removeOnGlobalLayoutListener(finalFragment.globalLayoutListener)
                    finalFragment.globalLayoutListener = null
                }
            }
        }
    }
}
