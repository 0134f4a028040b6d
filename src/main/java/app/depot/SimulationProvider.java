package app.depot;

import app.message.base.Expandable;

import fr.ixneria.it.simulij.domain.model.SimulationIJ;

/**
 * State exposing its simulation, read by the shared reset code.
 */
public interface SimulationProvider extends Expandable {
    SimulationIJ getSimulation();

    boolean getSucceeded();

    /** A state can be selected once its simulation call succeeded. */
    @Override
    default boolean isSelectable() {
        return getSucceeded();
    }
}
