package app.bridge;

import app.context.CheckedChangeListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveSimulationUseCase {

    public final CheckedChangeListener delegate;

    public SaveSimulationUseCase(CheckedChangeListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes both arguments to the listener unchanged; returns the suspension marker when handle
     * suspended (the listener then resumes the continuation), Unit otherwise.
     */
    public final Object dispatch(Continuation continuation, Object callback) {
        Object result = delegate.handle(continuation, callback);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result == suspended ? result : Unit.INSTANCE;
    }
}
