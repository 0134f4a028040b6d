package app.depot;

import E6.e7_2;

import fr.ixneria.it.simulij.domain.model.SimulationIJ;

import java.util.List;

/**
 * Coroutine body that adds one blank employer entry to the employer view model state.
 */
public final class StateUpdateCoroutine extends fb.i implements nb.e_2 {
    public final EmployeurViewModel owner;

    public StateUpdateCoroutine(EmployeurViewModel owner, db.c_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((StateUpdateCoroutine) l((db.c_2) p2, p1)).n(Za.x_2.a);
    }

    @Override
    public final db.c_2 l(db.c_2 continuation, Object value) {
        return new StateUpdateCoroutine(owner, continuation);
    }

    @Override
    public final Object n(Object object) {
        eb.a_2 coroutinesuspended = eb.a_2.COROUTINE_SUSPENDED;
        e7_2.b(object);
        EmployeurViewModel viewmodel = owner;
        Ab.T_2 mutablestateflow = viewmodel.state;
        Object current;
        DernierJourTravailleUiState uistate;
        List list;
        EmployeurUiState employeruistate;
        // Appends a new employer entry to the state, retrying until the update succeeds
        do {
            current = mutablestateflow.getValue();
            uistate = (DernierJourTravailleUiState) current;
            list = uistate.employers;
            String defaultCasUsage = viewmodel.defaultCasUsage;
            SimulationIJ simulation = uistate.simulation;
            String casUsage;
            // A missing simulation or usage case gives an empty string, so the entry never holds
            // null here.
            if (simulation == null || (casUsage = simulation.getCasUsage()) == null) {
                casUsage = "";
            }
            employeruistate = new EmployeurUiState(null, null, null, uistate.employerTemplate, uistate.employerOptions, uistate.employerSettings, null, 0, null, defaultCasUsage, casUsage, 1959);
        } while (!mutablestateflow.g(current, DernierJourTravailleUiState.copy(uistate, null, false, ab.i.J(list, employeruistate), 59)));
        return Za.x_2.a;
    }
}
