/*
 * Removes the employer at index from the simulation with filterIndexed, then rebuilds the UI state
 * through updateState in one atomic update. An out-of-range index removes nothing, and a null
 * simulation stays null.
 */
package app.depot

import kotlinx.coroutines.flow.updateAndGet

class EmployeurRemoveCoroutine(private val viewModel: EmployeurViewModel, private val index: Int) {
    suspend fun run() {
        viewModel.state.updateAndGet { old ->
            val simu = old.simulation?.let {
                it.copy(
                    infosEmployeurs = it.infosEmployeurs.filterIndexed { i, _ ->
                        i != index
                    }
                )
            }
            with(viewModel) {
                updateState(old, simu, old.succeeded)
            }
        }
    }
}
