/*
 * Collects the payslip view model's state into a PickerStepAction built with 6.
 */
package app.depot

import app.flow2.PickerStepAction

internal suspend fun PieceJointeFragment.hubStateCollector() {

    val viewModel= requireViewModel()
    (viewModel as DepotBulletinsSalaireViewModel).state.collect(PickerStepAction(6, this))
}
