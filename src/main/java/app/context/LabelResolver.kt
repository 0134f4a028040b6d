/*
 * Single-method lookup from an id object to its wrapped label.
 */
package app.context

import app.flow2.InfoRequest

/**
 * Gives the label (wrapped in an [InfoRequest]) for an id, such as a ConfigKey.
 */
interface LabelResolver {
    fun resolve(id: Any): InfoRequest
}
