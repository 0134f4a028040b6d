/*
 * Tracks the window callbacks installed on each view and removes them again. Removal drops the
 * global layout and pre-draw listeners from the view tree observer and the touch interceptor from
 * the view's phone window. attachedViews narrows the tracked views to those that are actually
 * drawn and sorts them. Removal runs under a lock on the map.
 */
package arrayutil

import comparators.BeneficiaireComparator
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import ui.capture.CheckedChangeListener
import ui.capture.WindowCallbacks
import curtains.phoneWindow
import curtains.touchEventInterceptors

internal class ViewListenerRegistry(accessOrder: Int) {
    /**
     * Any accessOrder other than 1 gives an access-ordered map, where a lookup moves that view to
     * the end of iteration.
     */
    val listeners: LinkedHashMap<View, WindowCallbacks> = if (accessOrder != 1) {
        LinkedHashMap(0, 0.75f, true)
    } else {
        LinkedHashMap()
    }

    fun removeAll() {
        synchronized(listeners) {
            // The keys are copied first because removeViewListeners removes entries from this same
            // map while the loop runs.
            for (view in listeners.keys.toList()) {
                removeViewListeners(view)
            }
        }
    }

    fun removeViewListeners(view: View) {
        synchronized(listeners) {
            val callbacks = listeners.remove(view)
            if (callbacks == null) return@synchronized // return from synchronized block
            view.viewTreeObserver.removeOnGlobalLayoutListener(callbacks.layoutListener.value as ViewTreeObserver.OnGlobalLayoutListener)
            view.viewTreeObserver.removeOnPreDrawListener(callbacks.preDrawListener.value as ViewTreeObserver.OnPreDrawListener)
            val window = view.phoneWindow
            if (window != null) {
                val checkedChangedListeners = window.touchEventInterceptors
                val listener = callbacks.motionListener.value as CheckedChangeListener
                checkedChangedListeners.remove(listener)
            }
        }
    }

    fun attachedViews(): List<View> {
        val attached = ArrayList<View>()
        for (view in listeners.keys) {
            if (view.isAttachedToWindow && view.visibility == View.VISIBLE && view.width > 0 && view.height > 0) {
                if (view.alpha >= 0.001 && view !is ViewStub) {
                    attached.add(view)
                }
            }
        }
        return attached.sortedWith(BeneficiaireComparator(14))
    }
}
