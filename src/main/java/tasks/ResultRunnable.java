/*
 * Captures the callback and the value at construction, so the delivery can be posted and run
 * later.
 */
package tasks;

import callback.ResultCallback;

/**
 * Hands a computed value to its callback when run; posted to a handler so the callback runs on
 * that handler's thread. The kind tells the posting site apart.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final Object value;

    public ResultRunnable(int kind, ResultCallback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        // Passes the value captured at construction; a null callback throws when the runnable
        // runs, not when it is posted.
        callback.onResult(value);
    }
}
