/*
 * Continuation for resuming MultiHandler.collectFlow. invokeSuspend records the result, sets the
 * sign bit of label, and calls collectFlow again with null arguments and this object, which
 * carries the saved event and label.
 */
package app.viewtree;

import app.capture.MultiHandler;
import app.coroutines.Continuation;
import app.coroutines.jvm.ContinuationImpl;
import app.events.ScreenViewEvent;

public final class SendEventContinuation extends ContinuationImpl {
    public ScreenViewEvent event;
    public Object result;
    public int label;
    public final MultiHandler heap;

    public SendEventContinuation(MultiHandler multiHandler, Continuation continuation) {
        super(continuation);
        this.heap = multiHandler;
    }

    @Override // app.coroutines.jvm.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.heap.collectFlow(null, null, this);
    }
}
