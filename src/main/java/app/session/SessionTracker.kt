/*
 * Keeps two preference-backed identifiers: the session state, made of a session id and a screen
 * number, and a persisted user id that expires. Both classes register as listeners on the shared
 * SettingsStore in init. SessionTracker replaces its state when SCREEN_NUMBER changes to a new
 * positive value and hands the previous state, with status 1, to its listener. UserIdHelper lazily
 * reads or creates a JSON record holding uid and timestamp, returns null while the opt-out flag is
 * set or absent, and drops its cache when USER_ID is removed.
 */
package app.session

import android.util.Log
import app.logging.ErrorReporter
import crash.CrashReporter
import log.Logger2 as Logger
import org.json.JSONException
import org.json.JSONObject
import preferences.PreferenceKey2 as PreferenceKey
import preferences.PreferenceListener
import preferences.SettingsStore
import java.util.UUID

internal class SessionTracker(private val preferencesStore: SettingsStore) : PreferenceListener {
    private val logger: Logger

    // Receives the previous state whenever the screen number changes
    var listener: SessionStateListener? = null

    /**
     * Replaced whole rather than mutated; after init, every read and write happens under the lock
     * on this instance.
     */
    private var state: SessionState

    override fun onPreferenceChanged(key: PreferenceKey) {
        if (key == PreferenceKey.SCREEN_NUMBER) {
            synchronized(this) {
                val newScreenNumber = preferencesStore.getLong(PreferenceKey.SCREEN_NUMBER, 0)
                // Zero or negative values, including the 0 default for a missing key, and repeats
                // of the current number are ignored, so the listener fires once per distinct new
                // number.
                if (newScreenNumber > 0 && newScreenNumber != state.screenNumber) {
                    val previousState = SessionState(1, state.sessionId, state.screenNumber)
                    // The listener runs while the lock is held and before the state is replaced.
                    listener?.onStateChanged(previousState)

                    this.state =
                        SessionState(0, state.sessionId, newScreenNumber)

                    logger.debug("Updated state: sessionId = ${state.sessionId}, screenNumber = ${state.screenNumber}")
                }
            }
        }
    }

    @Synchronized
    fun getSessionState(): SessionState {
        // Builds a fresh SessionState from the current fields while holding the lock, so the
        // caller gets one consistent snapshot.
        return SessionState(state.status, state.sessionId, state.screenNumber)
    }

    init {
        logger = Logger("SessionStateManager")
        // Gives state a value before registerListener, since a callback into onPreferenceChanged
        // reads state.screenNumber.
        state = SessionState(0, 1L, 1L)
        preferencesStore.registerListener(this)

        // An unset session id defaults to 1 and an unset screen number to 0.
        val sessionId = preferencesStore.getLong(PreferenceKey.SESSION_ID, 1)
        val screenNumber = preferencesStore.getLong(PreferenceKey.SCREEN_NUMBER, 0)
        this.state = SessionState(0, sessionId, screenNumber)

        logger.debug("Updated state: sessionId = $sessionId, screenNumber = $screenNumber")
    }
}

internal class UserIdHelper(private val preferencesStore: SettingsStore) : PreferenceListener {
    private val errorReporter: ErrorReporter = CrashReporter
    private val logger: Logger = Logger("UserIdHelper")
    private var cachedUserId: String? = null

    fun getUserId(): String? {
        // A missing opt-out flag counts as opted out; clearing the cache here forces a fresh read
        // once tracking is allowed again.
        val isOptOut = preferencesStore.getBoolean(PreferenceKey.IS_OPT_OUT, true)
        if (isOptOut) {
            cachedUserId = null
            return null
        }

        if (cachedUserId == null) {
            logger.warn("Retrieving last USER ID config from preferences")
            val s = preferencesStore.getString(PreferenceKey.USER_ID, null)
            var uid: String? = null
            if (s == null || s.isEmpty()) {
                logger.warn("last USER ID config is null")
            } else {
                try {
                    val json = JSONObject(s)
                    val savedOn = json.getLong("timestamp")
                    // Stored id expires after 390 days
                    if (System.currentTimeMillis() - savedOn > 33696000000L) {
                        logger.warn("last USER ID is outdated, returning null")
                        // An expired record also resets the session and segment keys, and uid
                        // stays null so a new id is generated below.
                        preferencesStore.remove(
                            PreferenceKey.USER_ID,
                            PreferenceKey.SESSION_ID,
                            PreferenceKey.SCREEN_NUMBER,
                            PreferenceKey.LAST_SEGMENT,
                            PreferenceKey.IS_TRACKABLE
                        )
                    } else {
                        uid = json.getString("uid")
                        logger.warn("last USER ID is valid, returning USER ID from preferences $uid")
                    }
                } catch (e: JSONException) {
                    logger.errorWithThrowable(
                        "Failed to deserialize last USER ID config with an exception",
                        e
                    )
                    errorReporter.reportError(
                        "Failed to deserialize last USER ID config with an exception",
                        e.javaClass.name,
                        e.message ?: "",
                        Log.getStackTraceString(e),
                        null
                    )
                }
            }

            // Reached with no record, an expired one, a parse failure or an empty uid: a random
            // UUID is saved with the current time, which restarts the expiry window.
            if (uid == null || uid.isEmpty()) {
                uid = UUID.randomUUID().toString()

                // store new UID
                val obj = JSONObject()
                obj.put("uid", uid)
                obj.put("timestamp", System.currentTimeMillis())
                try {
                    preferencesStore.putString(PreferenceKey.USER_ID, obj.toString())
                    logger.debug("Saving USER ID config to sharedPrefs.")
                } catch (e: JSONException) {
                    logger.errorWithThrowable(
                        "Failed to serialize and store the USER ID config.",
                        e
                    )
                    errorReporter.reportError(
                        "Failed to serialize and store the USER ID config.",
                        e.javaClass.name,
                        e.message ?: "",
                        Log.getStackTraceString(e),
                        null
                    )
                }
            }

            // The id is cached even when freshly generated, so later calls skip the preferences
            // until opt-out or removal of USER_ID clears it.
            cachedUserId = uid
        }

        return cachedUserId
    }

    override fun onPreferenceChanged(key: PreferenceKey){
        when(key){
            PreferenceKey.USER_ID -> {
                // Only removal clears the cache; a USER_ID that changes but stays present keeps
                // the cached value.
                if (!preferencesStore.contains(key)) cachedUserId = null
            }
            else -> {}
        }
    }

    init {
        // Registration lets onPreferenceChanged invalidate the cached id when USER_ID is removed.
        preferencesStore.registerListener(this)
    }
}
