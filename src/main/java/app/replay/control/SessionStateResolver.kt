/*
 * Checks stored settings against ordered rules and returns the status of the first rule that
 * matches, or continue if none match. A forced start or local mode starts replay before any stop
 * check runs. A pause saves the session and screen numbers so that later calls keep stopping on
 * that screen.
 */
package app.replay.control

import app.event.StopReason
import preferences.PreferenceKey2
import preferences.SettingsStore

/**
 * SessionStateResolver is responsible for resolving the session state.
 */
object SessionStateResolver {

  /**
   * resolve resolves the session state from the storage using predefined conditions
   * in order to return the appropriate step status
   */
  fun resolve(storage: SettingsStore): StepStatus {

    // Each check is a lambda, so a condition and any storage writes it makes run only after every
    // earlier condition was false.
    val resolvers: List<Pair<() -> Boolean, () -> StepStatus>> = listOf(
      {
        storage.getBoolean(PreferenceKey2.SESSION_REPLAY_FORCE_START, false)
      } to {
        startStepStatus()
      },

      {
        storage.getBoolean(PreferenceKey2.LOCAL_SESSION_REPLAY_MODE, false)
      } to {
        startStepStatus()
      },

      {
        // A screen number of 0, which is also the value when none is stored, stops replay as a
        // missing screen view.
        storage.getInt(PreferenceKey2.SCREEN_NUMBER, 0) == 0
      } to {
        PropagateStop(StopReason.MISSING_SCREENVIEW)
      },

      {
        !storage.getBoolean(PreferenceKey2.TRACKING_ENABLE, false)
      } to { PropagateStop(StopReason.TRACKING_DISABLED) }
      ,
      {
        storage.getBoolean(PreferenceKey2.PAUSE_TRACKING, false)
      } to {


        // These values are saved so the last rule can recognise the paused screen after the pause
        // flag is cleared.
        storage.putInt(PreferenceKey2.PAUSED_SESSION_ID, storage.getInt(PreferenceKey2.SESSION_ID, 0))
        storage.putInt(PreferenceKey2.PAUSED_SCREEN_NUMBER, storage.getInt(PreferenceKey2.SCREEN_NUMBER, 0))

        PropagateStop(StopReason.TRACKING_PAUSED)
      },

      {
        val screenNumber = storage.getInt(PreferenceKey2.SCREEN_NUMBER, 0)
        val lastScreenNumber = storage.getInt(PreferenceKey2.SESSION_ID, 0)
        val pausedSessionId = storage.getInt(PreferenceKey2.PAUSED_SESSION_ID, -1)
        val pausedScreenNumber =
          storage.getInt(PreferenceKey2.PAUSED_SCREEN_NUMBER, -1)

        // A value of -1 means nothing was saved. For example, with 7/3 saved and a current session
        // of 7 on screen 3, replay stops; on screen 4 the saved pair is cleared and replay
        // continues.
        val isStillPausedScreen = pausedSessionId != -1
            && pausedScreenNumber != -1
            && lastScreenNumber == pausedSessionId
            && screenNumber == pausedScreenNumber

        // A new screen since the pause clears the stored pause state.
        if (!isStillPausedScreen) {
          storage.remove(PreferenceKey2.PAUSED_SESSION_ID)
          storage.remove(PreferenceKey2.PAUSED_SCREEN_NUMBER)
        }

        isStillPausedScreen
      } to {
        PropagateStop(StopReason.MISSING_SCREENVIEW)
      }
    )

    for ((condition, action) in resolvers) {
      if (condition()) return action()
    }

    return continueStepStatus()
  }
}
