/*
 * The title and amount never change after construction; lines keep insertion order, and the expand
 * flag starts false and is the only scalar state that changes.
 */
package fr.ixneria.it.item.details;

import java.util.LinkedHashMap;

/** Bloc du détail d'un paiement : un titre, un montant et ses lignes (libellé, valeur) dans l'ordre d'ajout. */
public class DetailItem {

    private final CharSequence titre;
    /**
     * Boxed Double, so an amount may be null.
     */
    private final Double montant;
    private final LinkedHashMap<String, String> listeLigneDetail = new LinkedHashMap<>();
    /** Bloc déplié à l'écran. */
    private Boolean expand = Boolean.FALSE;

    public DetailItem(CharSequence titre, Double montant) {
        this.titre = titre;
        this.montant = montant;
    }

    public CharSequence getTitre() {
        return titre;
    }

    public Double getMontant() {
        return montant;
    }

    public LinkedHashMap<String, String> getListeLigneDetail() {
        return listeLigneDetail;
    }

    /**
     * A repeated label overwrites its value and keeps its first position.
     */
    public void putLigneDetail(String libelle, String valeur) {
        listeLigneDetail.put(libelle, valeur);
    }

    /**
     * setExpand accepts null, which then comes back from here as null.
     */
    public Boolean getExpand() {
        return expand;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }
}
