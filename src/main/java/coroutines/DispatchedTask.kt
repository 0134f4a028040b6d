/*
 * Runs a dispatched continuation as a scheduled task: run takes the stored state, decides between
 * cancellation, failure and success, and resumes the wrapped continuation inside its context.
 * Subclasses supply delegate and takeState, and may override how state maps to an exception or a
 * value and what happens on cancellation. A DispatchException has its cause reported to the
 * coroutine exception handler, and any other throwable is wrapped as an internal error and
 * reported the same way.
 */
package coroutines

import app.lockfree.DispatchedContinuation
import app.text.FailureUtils
import errors.InternalCoroutinesError
import kotlinx.coroutines.DispatchException
import scheduling.TaskBase
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

@PublishedApi
internal abstract class DispatchedTask<in T>(
        @JvmField public var resumeMode: Int
) : TaskBase(0L, false) {
    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    public open fun getExceptionalResult(state: Any?): Throwable? =
            (state as? ActionHolder)?.cause

    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
            state as T

    public open fun onCancellation(cause: CancellationException?) { }

    internal fun handleFatalException(exception: Throwable?) {
        val cause = exception
        val finallyException = InternalCoroutinesError("Fatal exception in coroutines machinery for $this. " +
                        "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                cause
        )

        Coroutines.handleCoroutineException(this.delegate.context, finallyException)
    }

    final override fun run() {
        try {
            val delegate = this.delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                // context[MenuItem2] is looked up only for a cancellable resume mode with no
                // exception; otherwise job stays null and cancellation is not checked.
                var job = if (exception == null && Coroutines.isCancellableMode(resumeMode)) context[MenuItem2] else null
                /*
                 * If the continuation was resumed with an exception, it takes precedence
                 * over cancellation.
                 */
                if (job != null && !job.isActive) {
                    // An inactive job turns the resume into a failure carrying its cancellation
                    // exception, after onCancellation receives that same cause.
                    val cause = job.cancellationException
                    onCancellation(cause)
                    continuation.resumeWith(FailureUtils.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(FailureUtils.failure(exception))
                    } else {
                        continuation.resumeWith(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: DispatchException) {
            // Reports the wrapped cause, not the DispatchException itself.
            val cause = e.cause
            Coroutines.handleCoroutineException(this.delegate.context, cause)
        } catch (t: Throwable) {
            handleFatalException(t)
        }
    }
}
