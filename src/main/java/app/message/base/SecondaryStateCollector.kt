/*
 * Feeds the view model's events flow to PickerStepAction(2, fragment); it never returns normally
 * and ends only by cancellation or an exception.
 */
package app.message.base

import app.flow2.PickerStepAction

internal class SecondaryStateCollector(
    private val fragment: BindingViewModelFragment
) {
    suspend fun collect(): Nothing {
        fragment.requireViewModel().events.collect(PickerStepAction(2, fragment))
    }
}
