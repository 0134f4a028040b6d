/*
 * Single-method listener whose coordinates, time and result are all untyped.
 */
package callbacks

/**
 * Told of a scroll position (x, y) and the time it was seen; ScrollWatcher keeps one to measure
 * exposure.
 */
interface ScrollCallback {
    fun onScrollChanged(x: Any?, y: Any?, time: Any?): Any?
}
