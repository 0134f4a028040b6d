/*
 * Use case classes for the simulation IJ screens; among them only FindStepsUseCase has behaviour,
 * turning a route and the saved simulation into the hub's rows.
 */
package app.simulij.usecase

import app.bridge.FindSimulationUseCase
import app.bridge.invoke
import app.dialogs.StepItem
import app.rdv.detail.SimulationFieldMapper
import app.simulation.SimulationStep
import fr.ixneria.it.simulij.domain.model.Parcours

/*
 * Use cases handed to the simulation IJ view models by the DI graph. The view models send their
 * requests through network.RequestDispatcher themselves, so these only mark what each one stands for.
 */

/** Finds the steps of a simulation IJ route; its second store reads the simulation saved so far. */
class FindStepsUseCase(vararg stores: Any?) {

    /**
     * Fewer than two stores gives null here, and then no step is ever done; a second store of
     * another type throws ClassCastException at construction.
     */
    private val findSimulation = stores.getOrNull(1) as FindSimulationUseCase?

    /**
     * The hub's rows for [parcours]: the stop date and the employer on both routes, then the pay
     * slips on the document route. Every step can be opened; one is done (isCurrent, the hub's
     * check mark) once the saved simulation holds what it asks: the stop date, an employer, every
     * pay slip deposited.
     */
    suspend operator fun invoke(parcours: Parcours): List<StepItem> {
        val steps = when (parcours) {
            Parcours.INFO_ATTENDUES -> listOf(
                SimulationStep.DATE_DEBUT_ARRET_TRAVAIL,
                SimulationStep.DERNIER_JOUR_TRAVAILLE
            )
            // values() keeps declaration order, so this route lists all three steps, pay slips
            // last.
            Parcours.INFO_ATTENDUES_DEPOTPIECES -> SimulationStep.values().toList()
        }
        // Read once per call, so every row judges the same snapshot.
        val simulation = findSimulation?.invoke()
        return steps.map { step ->
            val done = when (step) {
                SimulationStep.DATE_DEBUT_ARRET_TRAVAIL -> SimulationFieldMapper(9)
                SimulationStep.DERNIER_JOUR_TRAVAILLE -> SimulationFieldMapper(10)
                SimulationStep.DEPOT_BULLETINS_SALAIRE -> SimulationFieldMapper(11)
            }
            // done may give null or false; only true marks the step. Example: on INFO_ATTENDUES
            // with a stop date saved but no employer, two rows come back and only the first is
            // checked.
            StepItem(true, simulation != null && done(simulation) == true, false, step, "")
        }
    }
}

/** Asks the server for the id of a new document deposit. */
class FindRemoteIdDepotUseCase(dataSource: Any?)

/** Adds the simulation IJ profile of the member who opened it from a notification. */
class AddProfilUseCase(source: Any?)

/** Deletes a document already deposited on the server. */
class DeleteRemoteDocumentUseCase(dataSource: Any?)
