/*
 * Snapshot of a session's id and screen number, plus a listener for the state left behind.
 */
package app.session

import fr.ixneria.it.data.DataManager

/** A session id and screen number, with a status (0 current, 1 just ended). */
class SessionState(val status: Int, val sessionId: Long, val screenNumber: Long) {
    companion object {
        /** Clears the signed-in user's data, so the next sign-in starts a new session. */
        @JvmStatic
        fun reset() {
            // Clears the session of the shared DataManager instance in place.
            DataManager.INSTANCE.clearSession()
        }
    }
}

/** Told of the state that ends when the screen number moves on. */
fun interface SessionStateListener {
    fun onStateChanged(previous: SessionState)
}
