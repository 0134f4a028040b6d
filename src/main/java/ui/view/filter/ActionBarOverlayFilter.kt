/*
 * Accepts a view only when it is an instance of the optional class, which is loaded lazily once;
 * if that class is absent, no view matches.
 */
package ui.view.filter

import android.view.View
import android.view.ViewGroup

class ActionBarOverlayFilter : ViewFilter {
    override fun accept(view: View, withThisParent: ViewGroup): Boolean {
        return flagViewClass?.isInstance(view) == true
    }

    companion object {
        val flagViewClass: Class<*>? by lazy { NoSystemUiFlagViewLoader.loadClass() }
    }
}
