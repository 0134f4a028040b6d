/*
 * Holds, in final fields, the executor, simulation state holder, event storage, event store and
 * scheduler passed to its constructor, and exposes them as a Dependencies instance.
 */
package injection;

import app.provider.Scheduler;
import app.shared.wrappers.EventStore;

import backends.SimulationStateHolder;

import runtime.AccountCallback;

import scheduling.EventStorage;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ComponentHolder implements Dependencies {

    /**
     * All instances share one logger, named after AccountCallback's class name rather than this
     * class's name.
     */
    public static final Logger logger = Logger.getLogger(AccountCallback.class.getName());

    public final Executor executor;
    public final SimulationStateHolder client;
    public final EventStorage storage;
    public final EventStore eventStore;
    public final Scheduler scheduler;

    public ComponentHolder(final Executor executor, final SimulationStateHolder client, final EventStorage storage, final EventStore eventStore, final Scheduler scheduler) {
        this.executor = executor;
        this.client = client;
        this.storage = storage;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

}
