/*
 * Suspend lambda that logs a screen view and reads its name, timestamp, components and custom
 * flag, then returns Unit. invoke makes a new copy bound to the given continuation through create
 * and runs its body at once. create copies the MultiHandler, screen view and dispatcher, so each
 * run works on the same inputs.
 */
package app.viewtree;

import app.analytics.ScreenView;
import app.capture.MultiHandler;
import app.collections.readonly.CollectionUtils;
import app.components.ViewComponent;
import app.coroutine.CoroutineSingletons;
import app.coroutines.Continuation;
import app.coroutines.jvm.SuspendLambda;
import app.coroutines.scope.CoroutineScope;
import app.dispatch.Dispatcher;
import app.events.ScreenViewEvent;
import app.functions.Invoker;
import runtime.Unit;
import app.logging.Logger;
import app.sender.EventDispatcher;
import app.text.FailureUtils;

import java.util.LinkedHashMap;

public final class ScreenViewSendContinuation extends SuspendLambda implements Invoker {
    public final ScreenView screenView;
    public final MultiHandler heap;
    public final Dispatcher dispatcher;

    public ScreenViewSendContinuation(MultiHandler multiHandler, ScreenView screenView, Dispatcher dispatcher, Continuation continuation) {
        // The arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.heap = multiHandler;
        this.screenView = screenView;
        this.dispatcher = dispatcher;
    }

    @Override // app.functions.Invoker
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create does not keep the scope passed as the first argument; only the continuation is
        // used.
        ScreenViewSendContinuation continuation = (ScreenViewSendContinuation) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit is returned, so invoke never reports
        // suspension to its caller.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.jvm.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        return new ScreenViewSendContinuation(this.heap, this.screenView, this.dispatcher, continuation);
    }

    @Override // app.coroutines.jvm.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        FailureUtils.throwIfFailure(obj);
        ((Logger) this.heap.secondary).debug("Pushing screen view event: [ " + this.screenView + " ] through Heap");
        ScreenView screenView = this.screenView;
        // The casts assume the ScreenView is a ScreenViewEvent; any other subtype throws
        // ClassCastException here.
        String viewName = ((ScreenViewEvent) screenView).name;
        long viewTimestampSeconds = screenView.timestampSeconds;
        ViewComponent[] components = ((ScreenViewEvent) screenView).components;
        if (components != null) {
            // The capacity is at least 16, whatever mapCapacity returns for the number of
            // components.
            int capacity = CollectionUtils.mapCapacity(components.length);
            new LinkedHashMap(capacity < 16 ? 16 : capacity);
            if (components.length > 0) {
                ViewComponent component = components[0];
                throw null;
            }
        }
        ScreenViewEvent event = (ScreenViewEvent) screenView;
        boolean isCustomComponent = event.custom;
        event.getClass();
        ((EventDispatcher) this.dispatcher).getClass();
        return Unit.INSTANCE;
    }
}
