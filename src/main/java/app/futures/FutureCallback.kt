/*
 * A future's outcome arrives either as a nullable result or as a throwable.
 */
package app.futures

/** Told how a future ended. */
interface FutureCallback {
    fun onSuccess(result: Any?)

    fun onFailure(t: Throwable)
}
