package app.simulij.usecase

import app.dialogs.StepItem
import app.simulation.SimulationStep
import fr.ixneria.it.simulij.domain.model.Parcours

/*
 * Use cases handed to the simulation IJ view models by the DI graph. The view models send their
 * requests through network.RequestDispatcher themselves, so these only mark what each one stands for.
 */

/** Finds the steps of a simulation IJ route. */
class FindStepsUseCase(vararg stores: Any?) {

    /**
     * The hub's rows for [parcours]: the stop date and the employer on both routes, then the pay
     * slips on the document route. Every step can be opened; none is shown as done.
     */
    operator fun invoke(parcours: Parcours): List<StepItem> {
        val steps = when (parcours) {
            Parcours.INFO_ATTENDUES -> listOf(
                SimulationStep.DATE_DEBUT_ARRET_TRAVAIL,
                SimulationStep.DERNIER_JOUR_TRAVAILLE
            )
            Parcours.INFO_ATTENDUES_DEPOTPIECES -> SimulationStep.values().toList()
        }
        return steps.map { StepItem(true, false, false, it, "") }
    }
}

/** Asks the server for the id of a new document deposit. */
class FindRemoteIdDepotUseCase(dataSource: Any?)

/** Adds the simulation IJ profile of the member who opened it from a notification. */
class AddProfilUseCase(source: Any?)

/** Deletes a document already deposited on the server. */
class DeleteRemoteDocumentUseCase(dataSource: Any?)
