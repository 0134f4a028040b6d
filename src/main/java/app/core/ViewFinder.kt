/*
 * Three names for one lookup, each passing straight to ViewBindings.findChildViewById. That call
 * searches the views below root, not root itself, and returns null when no view has the id.
 */
package app.core

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child-view lookups of the hand-written bindings: androidx ViewBindings.findChildViewById, typed View. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildView(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun find(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
