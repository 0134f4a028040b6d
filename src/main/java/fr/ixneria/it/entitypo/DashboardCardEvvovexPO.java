/*
 * Holds the list of procedure items shown on the dashboard procedures card, stored and returned as
 * the same reference.
 */
package fr.ixneria.it.entitypo;

import java.util.List;

/**
 * Carte des démarches du tableau de bord.
 */
public class DashboardCardEvvovexPO {
    private List<DashboardItemEvvovexPO> demarches;

    public List<DashboardItemEvvovexPO> getDemarches() {
        return demarches;
    }

    public void setDemarches(List<DashboardItemEvvovexPO> demarches) {
        this.demarches = demarches;
    }
}
