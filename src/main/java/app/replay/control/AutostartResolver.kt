package app.replay.control

import app.event.StopReason
import app.session2.AutoStartConfig

/**
 * AutostartResolver is responsible for resolving the autostart configuration.
 */
object AutostartResolver {

  /**
   * resolve resolves the autostart configuration using the provided AutoStartConfig
   */
  fun resolve(): StepStatus {
    // Reads the global autostart flag on every call, so a change takes effect at the next resolve.
    return if (AutoStartConfig.enabled) {
      continueStepStatus()
    } else {
      PropagateStop(StopReason.AUTOSTART_DISABLED)
    }
  }
}
