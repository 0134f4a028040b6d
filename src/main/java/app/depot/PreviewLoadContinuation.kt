/*
 * Opens a new findSimulation session, runs it through an ActionQueueRunner, and collects its
 * output into a PickerStepAction.
 */
package app.depot

import app.flow.ActionQueueRunner
import app.flow.PickerStepAction

class PreviewLoadContinuation(private val viewModel: SimulationIJViewModel)
{
	suspend fun invoke()
	{
		val simulations = viewModel.findSimulation.newSession()
		val flow = ActionQueueRunner(simulations, SimulationIJViewModelAction(viewModel, null, 0), 0)
		flow.collect(PickerStepAction(5, viewModel))
	}
}
