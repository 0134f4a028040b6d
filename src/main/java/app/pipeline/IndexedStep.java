/*
 * Continuation that resumes LazyNodeScroller.scrollByPixels: invokeSuspend keeps the resumed value
 * in result and re-enters the owner, passing 0 and itself.
 */
package app.pipeline;

import continuations.BaseContinuation;
import continuations.Continuation;

public final class IndexedStep extends BaseContinuation {
    public LazyNodeScroller L$0;
    public Object result;
    public int label;
    public final LazyNodeScroller owner;

    public IndexedStep(LazyNodeScroller owner, Continuation supplier) {
        super(supplier);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every resume, before scrollByPixels runs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrollByPixels(0, this);
    }
}
