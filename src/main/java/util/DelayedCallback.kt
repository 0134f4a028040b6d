/*
 * Waits 250 milliseconds, then runs the callback; the class is itself a suspend block that takes a
 * coroutine scope.
 */
package util

import app.camera.TypedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallback(
    private val owner: TypedHolder,
    private val onDelayed: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250L)
        onDelayed()
    }
}
