package fr.ixneria.it.TO;

/**
 * Un mouvement financier (CSG, CRDS...) dans le détail d'un paiement.
 */
public class DetailMouvementFinancierTO {
    private String nature;
    private String libelle;
    private String montant;

    public String getNature() {
        return nature;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }
}
