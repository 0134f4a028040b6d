/*
 * Holds a pension category, a label, start and end dates and a BigDecimal amount. categoriePension
 * has only a getter; the other fields have getters and setters.
 */
package fr.ixneria.it.TO;

import java.math.BigDecimal;

/**
 * Une prestation de rente ou de pension d'invalidité dans le détail d'un paiement.
 */
public class DetailPrestationRenteInvaTO {
    private String categoriePension;
    private String libelle;
    /**
     * The dates are kept as plain strings, with no parsing or format check here, and are returned
     * exactly as stored.
     */
    private String dateDebut;
    private String dateFin;
    private BigDecimal montant;

    public String getCategoriePension() {
        return categoriePension;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public String getDateFin() {
        return dateFin;
    }

    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }

    public BigDecimal getMontant() {
        return montant;
    }

    public void setMontant(BigDecimal montant) {
        this.montant = montant;
    }
}
