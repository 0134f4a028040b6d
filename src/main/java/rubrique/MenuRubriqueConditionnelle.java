/*
 * Pairs a menu entry with the right that decided its accessibility.
 */
package rubrique;

import android.view.View;

import fr.ixneria.it.tools.AccessRight;

/**
 * Menu entry that depends on an access right: it is accessible only when that right is granted.
 */
public class MenuRubriqueConditionnelle {
    public final MenuRubrique rubrique;
    public final AccessRight droit;

    public MenuRubriqueConditionnelle(String titre, View.OnClickListener listener, AccessRight droit) {
        this.droit = droit;
        // accesOK is read once, at construction, so a right granted later does not change this
        // entry.
        this.rubrique = new MenuRubrique(titre, listener, AccessRight.accesOK(droit));
    }
}
