/*
 * Tests whether a view's metadata "y" lies strictly above a fixed limit; a y equal to the limit
 * yields false.
 */
package app.jsonview

import app.viewstate.JsonView

class JsonYBelowPredicate(val limit: Int) : (JsonView) -> Boolean {

    override fun invoke(jsonView: JsonView): Boolean {
        val y = jsonView.metadata.getInt("y")
        return y < limit
    }
}
