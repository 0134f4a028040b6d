/*
 * Immutable row of the payment list, set wholly by the constructor. In a list laid out as title,
 * payment, payment, title, payment, the three payments hold three consecutive positions though
 * they sit at rows 1, 2 and 4.
 */
package fr.ixneria.it.item.paiement;

import java.util.Date;

/**
 * Ligne de paiement de la liste : date, nature (titre), montant versé, identifiant du paiement et
 * sa position parmi les paiements (les titres de mois ne comptent pas).
 */
public class PaiementItem {

    private final Date date;
    private final String titre;
    /**
     * Boxed, so an amount may be null.
     */
    private final Double montant;
    private final String idPaiement;
    /**
     * Counted over payments only, unlike the row index in the list.
     */
    private final int position;

    public PaiementItem(Date date, String titre, Double montant, String idPaiement, int position) {
        this.date = date;
        this.titre = titre;
        this.montant = montant;
        this.idPaiement = idPaiement;
        this.position = position;
    }

    public Date getDate() {
        return date;
    }

    public String getTitre() {
        return titre;
    }

    public Double getMontant() {
        return montant;
    }

    public String getIdPaiement() {
        return idPaiement;
    }

    public int getPosition() {
        return position;
    }
}
