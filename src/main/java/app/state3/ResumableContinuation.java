/*
 * Continuation frame for EventHandler.run. On resumption it stores the result, marks the label and
 * re-enters the owner's run with itself, so run can read result, label and state.
 */
package app.state3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public EventHandler state;
    public final EventHandler owner;

    public ResumableContinuation(EventHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;

        return this.owner.run(this);
    }
}
