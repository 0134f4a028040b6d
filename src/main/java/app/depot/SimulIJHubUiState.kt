/*
 * Holds the hub's step items; allStepsValid is also true when there are none.
 */
package app.depot

import app.dialogs.StepItem
import app.message.base.MessageState

data class SimulIJHubUiState(
    val steps: List<StepItem>,
) : MessageState {
    val allStepsValid = steps.all { it.isCurrent }
}
