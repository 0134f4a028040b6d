/*
 * Table by SimulationStep ordinal that numbers three steps: DATE_DEBUT_ARRET_TRAVAIL 1,
 * DERNIER_JOUR_TRAVAILLE 2, DEPOT_BULLETINS_SALAIRE 3. Every other step stays 0.
 */
package app.depot;

import app.simulation.SimulationStep;

public abstract class ProcessStepMapping {
    public static final int[] $SwitchMap$app$simulation$SimulationStep;

    static {
        int[] mapping = new int[SimulationStep.values().length];
        try {
            mapping[SimulationStep.DATE_DEBUT_ARRET_TRAVAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SimulationStep.DERNIER_JOUR_TRAVAILLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SimulationStep.DEPOT_BULLETINS_SALAIRE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$simulation$SimulationStep = mapping;
    }
}
