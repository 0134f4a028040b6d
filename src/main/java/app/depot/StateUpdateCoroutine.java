/*
 * Suspend lambda that adds one blank EmployeurUiState to EmployeurViewModel.state. invoke builds a
 * fresh instance through create and runs invokeSuspend with Unit. The body never suspends and
 * returns Unit once the state has been replaced.
 */
package app.depot;

import fr.ixneria.it.simulij.domain.model.SimulationIJ;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final EmployeurViewModel owner;

    @SuppressWarnings("unchecked")
    public StateUpdateCoroutine(EmployeurViewModel owner, Continuation<? super Unit> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Continuation<? super Unit> p2) {
        return ((StateUpdateCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped; only the owner and the new continuation carry over.
        return (Continuation) new StateUpdateCoroutine(owner, (Continuation<? super Unit>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the incoming result is a failure, before any state is read.
        ResultKt.throwOnFailure(object);
        EmployeurViewModel viewmodel = owner;
        MutableStateFlow<DernierJourTravailleUiState> mutablestateflow = viewmodel.state;
        DernierJourTravailleUiState current;
        DernierJourTravailleUiState uistate;
        List<EmployeurUiState> list;
        EmployeurUiState employeruistate;
        // Appends a new employer entry to the state, retrying until the update succeeds
        do {
            // Each pass rereads the value, so after a failed compareAndSet the new entry's index
            // and dates come from the newer state.
            current = mutablestateflow.getValue();
            uistate = current;
            list = uistate.getEmployeurs();
            String defaultCasUsage = viewmodel.getDefaultCasUsage();
            SimulationIJ simulation = uistate.getSimulation();
            String casUsage;
            // A missing simulation or a null casUsage both give the empty string, so the entry
            // never receives null here.
            if (simulation == null || (casUsage = simulation.getCasUsage()) == null) {
                casUsage = "";
            }
            // The index is the list size before the append: with two employers already present,
            // the new one gets 2. CollectionsKt.plus returns a new list and leaves the one current
            // refers to unchanged.
            employeruistate = new EmployeurUiState("", "", null, uistate.getMinDate(), uistate.getMaxDate(), list.size(), uistate.getDefaultDateHint(), null, 0, null, 0, defaultCasUsage, casUsage);
        } while (!mutablestateflow.compareAndSet(current, uistate.copy(uistate.getSimulation(), uistate.getSucceeded(), CollectionsKt.plus(list, employeruistate), uistate.getMinDate(), uistate.getMaxDate(), uistate.getDefaultDateHint())));
        return Unit.INSTANCE;
    }
}
