/*
 * Runs a suspend block with loadingState.quaternary set true, and the finally resets it to false
 * even when the block throws or is cancelled.
 */
package app.flow

import app.camera.AppComponent

class LoadingCollector(
    val loadingState: AppComponent,
    val block: suspend (LoadingScope) -> Unit
) : suspend (LoadingScope) -> Unit {

    override suspend fun invoke(scope: LoadingScope) {
        loadingState.quaternary.setValue(true)
        try {
            block(scope)
        } finally {
            loadingState.quaternary.setValue(false)
        }
    }
}
