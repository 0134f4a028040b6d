/*
 * A step status that carries the StopReason for halting replay.
 */
package app.replay.control

import app.event.StopReason

data class PropagateStop(val reason: StopReason) : StepStatus() {
  override fun toString() = "PropagateStop(reason=$reason)"
}
