/*
 * Holds the fields every listed payment shares: display date, numeric date, benefit nature and
 * paid amount. It is serializable, and the numeric fields are primitives.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Ce que tout paiement affiché dans les listes a en commun : date, nature et montant.
 */
public class GenericPaiementTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String datePaiement;
    /**
     * Primitive with no setter here, so it reads 0 unless something writes the field directly;
     * ordering by it puts such entries first.
     */
    private long dateInMillis;
    private String naturePrestation;
    /**
     * Primitive double, so an absent amount reads as 0.0 rather than null.
     */
    private double montantVerse;

    public String getDatePaiement() {
        return datePaiement;
    }

    public void setDatePaiement(String datePaiement) {
        this.datePaiement = datePaiement;
    }

    public long getDateInMillis() {
        return dateInMillis;
    }

    public String getNaturePrestation() {
        return naturePrestation;
    }

    public void setNaturePrestation(String naturePrestation) {
        this.naturePrestation = naturePrestation;
    }

    public double getMontantVerse() {
        return montantVerse;
    }

    public void setMontantVerse(double montantVerse) {
        this.montantVerse = montantVerse;
    }
}
