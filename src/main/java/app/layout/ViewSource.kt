/*
 * Implementers expose the inflated layout's root, which may be null.
 */
package app.layout

import android.view.View

/**
 * A set of views found in an inflated layout, reached through its [root].
 */
interface ViewSource {
    val root: View?
}
