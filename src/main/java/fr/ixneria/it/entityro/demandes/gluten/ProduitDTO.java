package fr.ixneria.it.entityro.demandes.gluten;

import java.io.Serializable;

/**
 * Un produit sans gluten de la liste des produits pris en charge.
 */
public class ProduitDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String identifiant;
    private String libelle;
    private double prix;

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public double getPrix() {
        return prix;
    }

    public void setPrix(double prix) {
        this.prix = prix;
    }
}
