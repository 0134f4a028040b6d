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
     * Passes both arguments to the listener unchanged, then returns Unit whatever handle did, so
     * the caller always sees the call as finished.
     */
    public final Object dispatch(Continuation continuation, Object callback) {
        delegate.handle(continuation, callback);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
