package app.flow

import app.camera.AppComponent
import app.data.Repository
import app.data.RepositoryFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class LoadingSuspend(
    val loadingState: AppComponent,
    val flow: Repository,
    val block: suspend (LoadingScope) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = loadingState.tertiary
        val collector = LoadingCollector(loadingState, block)
        // Runs the collector on the shared scope, guarded by the mutex at the given priority
        coroutineScope(RepositoryFlow(flow, mutex, collector, loadingState.secondary, null))
    }
}
