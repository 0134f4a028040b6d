/*
 * Turns a step-validity check into a plain predicate on SimulationIJ: field id 0 tests the
 * work-stoppage start step, and any other id tests the last-worked-day step.
 */
package app.simulation

import fr.ixneria.it.simulij.domain.model.SimulationIJ

class FilterPredicate constructor(fragment: FragmentTag, private val fieldId: Int) : (SimulationIJ) -> Boolean {

    private val owner: FragmentTag =
        fragment

    override fun invoke(input: SimulationIJ): Boolean {
        return when (fieldId) {
            0 -> owner.viewModel.isStepValid(SimulationStep.DATE_DEBUT_ARRET_TRAVAIL, input)
            else -> owner.viewModel.isStepValid(SimulationStep.DERNIER_JOUR_TRAVAILLE, input)
        }
    }
}
