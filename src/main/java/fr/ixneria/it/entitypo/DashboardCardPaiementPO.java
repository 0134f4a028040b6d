/*
 * State of the dashboard payment card: service status flags, an optional message and action, and
 * the payment rows as CellulePaiementPO. Only service access is given at construction. Every other
 * flag starts false, and the message, action and list start null.
 */
package fr.ixneria.it.entitypo;

import android.view.View;
import java.util.List;

/**
 * Carte des paiements du tableau de bord.
 */
public class DashboardCardPaiementPO {
    private boolean serviceAccessible;
    /**
     * A flag of its own, not computed from the list, so it must be kept in line with setPaiements.
     * A null list and an empty one are also distinct states here.
     */
    private boolean paiementsPresent;
    private boolean auMoinsUnServiceHS;
    private boolean serviceKO;
    private String message;
    private View.OnClickListener action;
    private List<CellulePaiementPO> paiements;

    public DashboardCardPaiementPO(boolean serviceAccessible) {
        this.serviceAccessible = serviceAccessible;
    }

    public boolean isServiceAccessible() {
        return serviceAccessible;
    }

    public void setServiceAccessible(boolean serviceAccessible) {
        this.serviceAccessible = serviceAccessible;
    }

    public boolean isPaiementsPresent() {
        return paiementsPresent;
    }

    public void setPaiementsPresent(boolean paiementsPresent) {
        this.paiementsPresent = paiementsPresent;
    }

    public boolean isAuMoinsUnServiceHS() {
        return auMoinsUnServiceHS;
    }

    public void setAuMoinsUnServiceHS(boolean auMoinsUnServiceHS) {
        this.auMoinsUnServiceHS = auMoinsUnServiceHS;
    }

    public boolean isServiceKO() {
        return serviceKO;
    }

    public void setServiceKO(boolean serviceKO) {
        this.serviceKO = serviceKO;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public View.OnClickListener getAction() {
        return action;
    }

    public void setAction(View.OnClickListener action) {
        this.action = action;
    }

    public List<CellulePaiementPO> getPaiements() {
        return paiements;
    }

    public void setPaiements(List<CellulePaiementPO> paiements) {
        this.paiements = paiements;
    }
}
