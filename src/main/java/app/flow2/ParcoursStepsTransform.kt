/*
 * A suspending function object: for each route it is given, it asks the view model for that
 * route's steps and emits the list once.
 */
package app.flow2

import app.depot.SimulationStepsViewModel
import app.dialogs.StepItem
import fr.ixneria.it.simulij.domain.model.Parcours
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transformLatest step of the hub: for each route it emits the route's steps, which
 * PickerStepAction kind 9 puts in the view model's state.
 */
class ParcoursStepsTransform(
    val viewModel: SimulationStepsViewModel,
) : suspend (FlowCollector<List<StepItem>>, Parcours) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<StepItem>>, parcours: Parcours) {
        // If findSteps throws, nothing is emitted for this route.
        collector.emit(viewModel.findSteps(parcours))
    }
}
