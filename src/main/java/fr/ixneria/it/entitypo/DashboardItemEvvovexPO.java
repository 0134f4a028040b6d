/*
 * One entry of the dashboard card named in its Javadoc, with an icon int, a title, an
 * accessibility flag and a click listener, all fixed in the constructor. It has the same shape as
 * DashboardItemDocumentPO but is a separate type, so the compiler keeps the two kinds of entries
 * from being mixed.
 */
package fr.ixneria.it.entitypo;

import android.view.View;

/**
 * Une démarche de la carte des démarches du tableau de bord.
 */
public class DashboardItemEvvovexPO {
    private int icone;
    private String titre;
    private boolean accessible;
    private View.OnClickListener action;

    public DashboardItemEvvovexPO(int icone, String titre, boolean accessible, View.OnClickListener action) {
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
