/*
 * Feeds the view model's state flow to PickerStepAction(1, fragment); it ends only by cancellation
 * or an exception.
 */
package app.message.base

import app.flow2.PickerStepAction

internal class StateCollector(
    private val fragment: ViewModelHostFragment
) {
    suspend fun collect(): Nothing {
        fragment.requireViewModel().state.collect(PickerStepAction(1, fragment))
    }
}
