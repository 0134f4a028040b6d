/*
 * Serializable bean for one listed product. Its serialVersionUID is fixed, so serialized forms
 * keep matching as long as the fields stay the same.
 */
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
    /**
     * prix and prixUnitaire are separate doubles. This class neither computes one from the other
     * nor checks that they agree.
     */
    private double prixUnitaire;
    private String description;
    /**
     * categorie is free text, and no fixed set of values is enforced here.
     */
    private String categorie;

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

    public double getPrixUnitaire() {
        return prixUnitaire;
    }

    public void setPrixUnitaire(double prixUnitaire) {
        this.prixUnitaire = prixUnitaire;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }
}
