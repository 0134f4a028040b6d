/*
 * Both state flags start false and are public, so any holder can set them.
 */
package app.camera

/** A controller that DispatchRunnable kind 4 starts on the main thread unless it is closed. */
interface Controller {
    val state: State

    class State {
        var closed = false
        var started = false
    }
}
