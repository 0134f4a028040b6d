/*
 * A label and an amount, both null until set through the setters.
 */
package fr.ixneria.it.TO;

import java.math.BigDecimal;

/**
 * Un élément du détail d'un paiement.
 */
public class DetailElementPaiementTO {
    private String libelle;
    /**
     * BigDecimal keeps the amount's decimal digits exact, unlike double.
     */
    private BigDecimal montant;

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public BigDecimal getMontant() {
        return montant;
    }

    public void setMontant(BigDecimal montant) {
        this.montant = montant;
    }
}
