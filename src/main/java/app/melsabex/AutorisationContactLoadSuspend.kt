/*
 * Suspending callable that runs loadAutorisations on the view model it holds.
 */
package app.melsabex

class AutorisationContactLoadSuspend(private val viewModel: AutorisationContactViewModel) {
    suspend operator fun invoke() {
        AutorisationContactViewModel.loadAutorisations(this.viewModel)
    }
}
