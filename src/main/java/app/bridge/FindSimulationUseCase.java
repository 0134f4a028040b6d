/*
 * Wraps a SimulationGateway and opens a new ActionQueue on the gateway's channel, passing 1, on
 * each newSession call.
 */
package app.bridge;

import app.context.SimulationGateway;
import app.flow2.ActionQueue;

public final class FindSimulationUseCase {

    public final SimulationGateway source;

    public FindSimulationUseCase(SimulationGateway source) {
        this.source = source;
    }

    public final ActionQueue newSession() {
        return new ActionQueue(source.getChannel(), 1);
    }
}
