/*
 * Holds a single final Date reference for the month header that precedes its payments.
 */
package fr.ixneria.it.item.paiement;

import java.util.Date;

/** Ligne de titre de la liste des paiements : le mois des paiements qui la suivent. */
public class TitrePaiementItem {

    private final Date date;

    public TitrePaiementItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
