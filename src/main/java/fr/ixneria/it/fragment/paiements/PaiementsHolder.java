/*
 * Holds one shared PaiementsHelper created when the class loads.
 */
package fr.ixneria.it.fragment.paiements;

public abstract class PaiementsHolder {
    public static final PaiementsHelper fragmentVide;

    static {
        fragmentVide = new PaiementsHelper();
    }
}
