/*
 * One row of the dashboard payment card: either a header row or a payment row. A payment row keeps
 * its date, amount, type and transmission as ready-made strings. Nothing is computed here, and
 * typePaiement and typePaiementFormatte are set separately, so whoever fills the row must keep
 * them consistent.
 */
package fr.ixneria.it.entitypo;

/**
 * Une cellule de la carte des paiements du tableau de bord.
 */
public class CellulePaiementPO {
    private String date;
    private String montant;
    private String typePaiement;
    private String typePaiementFormatte;
    private String transmission;
    /**
     * Starts false, so a row is a payment row unless setTypeHeader(true) is called.
     */
    private boolean typeHeader;
    private boolean presencePaiements;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public String getTypePaiement() {
        return typePaiement;
    }

    public void setTypePaiement(String typePaiement) {
        this.typePaiement = typePaiement;
    }

    public String getTypePaiementFormatte() {
        return typePaiementFormatte;
    }

    public void setTypePaiementFormatte(String typePaiementFormatte) {
        this.typePaiementFormatte = typePaiementFormatte;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public boolean isTypeHeader() {
        return typeHeader;
    }

    public void setTypeHeader(boolean typeHeader) {
        this.typeHeader = typeHeader;
    }

    public boolean isPresencePaiements() {
        return presencePaiements;
    }
}
