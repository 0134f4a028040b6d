package tasks;

import app.capture.SwitchHandler;

import common.Preconditions;

/**
 * Owns a {@link OverlayCollector} and lets callers complete it with a result or an exception.
 */
public final class TaskCompletionSource {
    public final OverlayCollector task = new OverlayCollector();

    /**
     * Sets the underlying {@link OverlayCollector}'s result.
     *
     * @param result the result value.
     */
    public final void setResult(Object result) {
        task.setResult(result);
    }

    /**
     * Sets the underlying {@link OverlayCollector}'s failure exception.
     *
     * @param exception the failure exception.
     * @return false if the task was already complete.
     */
    public final boolean trySetException(Exception exception) {
        // Completion is checked and set under the task lock, so only the first caller wins and
        // later calls return false.
        OverlayCollector task = this.task;
        Preconditions.checkNotNull("Exception must not be null", exception);
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed outside the lock, so their callbacks never run while it is held.
        task.listenerQueue.flush(task);
        return true;
    }

    public TaskCompletionSource() {
    }

    /**
     * Registers on the handler's task so that its success drives this source through a main-thread
     * callback.
     */
    public TaskCompletionSource(SwitchHandler handler) {
        ((OverlayCollector) handler.task).addOnSuccessListener(TaskExecutors.MAIN_EXECUTOR, new SwitchHandler(21, new SimulationStateHolder(0, this)));
    }

}
