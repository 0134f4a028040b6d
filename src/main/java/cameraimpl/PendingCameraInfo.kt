/*
 * Implementers settle the given completer, which completes the future that CallbackToFutureAdapter
 * built around it.
 */
package cameraimpl

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Camera information that is completed once it is ready (TaskRunnable kind 16). */
interface PendingCameraInfo {
    fun onReady(completer: CallbackToFutureAdapter.Completer<*>)
}
