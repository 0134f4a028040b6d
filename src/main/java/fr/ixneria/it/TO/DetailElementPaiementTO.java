package fr.ixneria.it.TO;

/**
 * Un élément du détail d'un paiement.
 */
public class DetailElementPaiementTO {
    private String libelle;
    private String montant;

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
