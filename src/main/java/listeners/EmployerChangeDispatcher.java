/*
 * Bridges the JobAware callback to an EmployerListener. onChanged forwards each employer state,
 * unchanged and on the caller's thread, to the listener fixed at construction.
 */
package listeners;

import app.depot.EmployeurUiState;
import app.depot.JobAware;

/**
 * The change listener that an employer binding gives its EmployerView: hands each edited employer
 * on to the binding.
 */
public final class EmployerChangeDispatcher implements JobAware {
    public final EmployerListener listener;

    public EmployerChangeDispatcher(EmployerListener listener) {
        this.listener = listener;
    }

    public final void onChanged(EmployeurUiState employer) {
        listener.onEmployerChanged(employer);
    }
}
