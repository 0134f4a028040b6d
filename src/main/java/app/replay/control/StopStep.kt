/*
 * A replay step that carries the StopReason for stopping replay.
 */
package app.replay.control

import app.core.ReplayStep
import app.event.StopReason

data class StopStep(val reason: StopReason) : ReplayStep() {
  override fun toString() = "Stop(reason=$reason)"
}
