/*
 * Passes straight to ViewBindings.findChildViewById, which looks below root, not at root itself,
 * and returns null when no view has the id.
 */
package app.core

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child-view lookup of the hand-written bindings: androidx ViewBindings.findChildViewById, typed View. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
