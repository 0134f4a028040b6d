/*
 * One document entry of the dashboard documents card: an icon int, a title, an accessibility flag
 * and a click listener. All four are set once in the constructor and there are no setters, so the
 * values cannot change after construction.
 */
package fr.ixneria.it.entitypo;

import android.view.View;

/**
 * Un document de la carte des documents du tableau de bord.
 */
public class DashboardItemDocumentPO {
    private int icone;
    private String titre;
    private boolean accessible;
    private View.OnClickListener action;

    public DashboardItemDocumentPO(int icone, String titre, boolean accessible, View.OnClickListener action) {
        this.icone = icone;
        this.titre = titre;
        this.accessible = accessible;
        this.action = action;
    }

    public int getIcone() {
        return icone;
    }

    public String getTitre() {
        return titre;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public View.OnClickListener getAction() {
        return action;
    }
}
