/*
 * Lookup table indexed by SimulationStep ordinal. DEPOT_BULLETINS_SALAIRE maps to 1 and every
 * other step stays 0.
 */
package app.depot;

import app.simulation.SimulationStep;

public abstract class BulletinMapping {
    public static final int[] $SwitchMap$app$simulation$SimulationStep;

    static {
        int[] mapping = new int[SimulationStep.values().length];
        try {
            mapping[SimulationStep.DEPOT_BULLETINS_SALAIRE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$simulation$SimulationStep = mapping;
    }
}
