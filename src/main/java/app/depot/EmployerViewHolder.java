package app.depot;

import fr.ixneria.it.simulij.ui.EmployerView;

/**
 * Holds one employer view for a list row.
 */
public final class EmployerViewHolder {
    public final EmployerView view;

    public EmployerViewHolder(EmployerView view) {
        this.view = view;
    }
}
