/*
 * An immutable value whose shorter constructors chain to the full one, defaulting accessible and
 * selectionnable to true.
 */
package rubrique;

import android.view.View;

/**
 * One line of ParentActivity's side menu: an entry opened by its listener, or, without a listener,
 * the header of a section.
 */
public class MenuRubrique {
    public final String titre;
    public final View.OnClickListener listener;
    public final boolean accessible;
    public final boolean selectionnable;

    public MenuRubrique(String titre, View.OnClickListener listener, boolean accessible, boolean selectionnable) {
        this.titre = titre;
        this.listener = listener;
        this.accessible = accessible;
        this.selectionnable = selectionnable;
    }

    /**
     * Entries built through this constructor are always selectionnable.
     */
    public MenuRubrique(String titre, View.OnClickListener listener, boolean accessible) {
        this(titre, listener, accessible, true);
    }

    /**
     * Sets both flags to true, for an entry that has no access condition.
     */
    public MenuRubrique(String titre, View.OnClickListener listener) {
        this(titre, listener, true, true);
    }
}
