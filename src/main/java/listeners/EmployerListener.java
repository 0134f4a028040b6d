/*
 * A single callback; EmployerChangeDispatcher is one caller that hands it the edited
 * EmployeurUiState.
 */
package listeners;

import app.depot.EmployeurUiState;

/**
 * An employer row whose fields were edited: receives the employer as now entered.
 */
public interface EmployerListener {
    void onEmployerChanged(EmployeurUiState employer);
}
