/*
 * One coroutine body class that serves three view models, chosen by caseIndex: 0 works on a
 * SimulationIJViewModel, 1 on a SimulationStepViewModel, and any other value on an
 * EmployeurViewModel. e builds a fresh instance bound to the continuation in p3 and runs n on it.
 * n rewrites the owner's state with SimulationIJViewModel.copyState inside a retry loop.
 */
package app.depot;

import E6.e7_2;

public final class StateFlowUpdater extends fb.i implements nb.f_2 {
    public final int caseIndex;
    public final SimulationIJViewModel owner;

    public StateFlowUpdater(SimulationIJViewModel owner, db.c_2 continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        // p1 and p2 are ignored. Branches 1 and default cast owner, and the cast throws if owner
        // is not that subtype. The default branch always builds an instance with index 2, whatever
        // the original value was.
        int i = caseIndex;
        db.c_2 result = (db.c_2) p3;
        switch (i) {
            case 0:
                return new StateFlowUpdater(owner, result, i).n(Za.x_2.a);
            case 1:
                return new StateFlowUpdater((SimulationStepViewModel) owner, result, 1).n(Za.x_2.a);
            default:
                return new StateFlowUpdater((EmployeurViewModel) owner, result, 2).n(Za.x_2.a);
        }
    }

    @Override
    public final Object n(Object object) {
        Za.x_2 unit = Za.x_2.a;
        SimulationIJViewModel simulationijviewmodel = owner;
        Ab.T_2 mutablestateflow;
        switch (caseIndex) {
            case 0: {
                eb.a_2 coroutinesuspended = eb.a_2.COROUTINE_SUSPENDED;
                e7_2.b(object);
                mutablestateflow = simulationijviewmodel.state;
                // current is reread and copyState(owner, current, null, false, 2) is rebuilt on
                // every pass. The method returns only once g accepts that pair, so the copy always
                // comes from the value just read.
                while (true) {
                    Object current = mutablestateflow.getValue();
                    if (mutablestateflow.g(current, SimulationIJViewModel.copyState(simulationijviewmodel, (SimulationProvider) current, null, false, 2))) {
                        return unit;
                    }
                }
            }
            case 1: {
                eb.a_2 coroutinesuspended = eb.a_2.COROUTINE_SUSPENDED;
                e7_2.b(object);
                // Same loop as case 0, with the state value cast to SimulationStepUiState.
                SimulationStepViewModel stepViewModel = (SimulationStepViewModel) simulationijviewmodel;
                mutablestateflow = stepViewModel.state;
                while (true) {
                    Object current = mutablestateflow.getValue();
                    if (mutablestateflow.g(current, SimulationIJViewModel.copyState(stepViewModel, (SimulationStepUiState) current, null, false, 2))) {
                        return unit;
                    }
                }
            }
            default: {
                eb.a_2 coroutinesuspended = eb.a_2.COROUTINE_SUSPENDED;
                e7_2.b(object);
                // Same loop again, with the EmployeurViewModel state value cast to
                // LastWorkingDayUiState.
                EmployeurViewModel employeurViewModel = (EmployeurViewModel) simulationijviewmodel;
                mutablestateflow = employeurViewModel.state;
                while (true) {
                    Object current = mutablestateflow.getValue();
                    if (mutablestateflow.g(current, SimulationIJViewModel.copyState(employeurViewModel, (LastWorkingDayUiState) current, null, false, 2))) {
                        return unit;
                    }
                }
            }
        }
    }
}
