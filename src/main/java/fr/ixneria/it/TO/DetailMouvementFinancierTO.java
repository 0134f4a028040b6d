/*
 * Holds a nature, a label and a BigDecimal amount. Label and amount have setters while nature has
 * only a getter, and all three read null until filled.
 */
package fr.ixneria.it.TO;

import java.math.BigDecimal;

/**
 * Un mouvement financier (CSG, CRDS...) dans le détail d'un paiement.
 */
public class DetailMouvementFinancierTO {
    private String nature;
    private String libelle;
    private BigDecimal montant;

    public String getNature() {
        return nature;
    }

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
