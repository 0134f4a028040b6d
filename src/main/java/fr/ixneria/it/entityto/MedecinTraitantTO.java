/*
 * Describes the declared attending doctor of a beneficiary: a company name or name parts, an
 * identification number, a declaration date, a category, a specialty and whether the doctor is
 * fictitious. It is a plain serializable carrier with no checks, and categorie has only a getter.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Le médecin traitant déclaré d'un bénéficiaire.
 */
public class MedecinTraitantTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * raisonSociale sits alongside prenom and nomUsage; nothing here makes them exclusive or picks
     * which one applies.
     */
    private String raisonSociale;
    /** The doctor's identification number, as entered on the FSP doctor step. */
    private String numero;
    private String prenom;
    private String nomUsage;
    private String dateDeclaration;
    /**
     * medecinFictif is a primitive, false by default, so a record never marked reads as a real
     * doctor.
     */
    private boolean medecinFictif;
    private CodeLibelleTO categorie;
    private CodeLibelleTO specialite;

    public String getRaisonSociale() {
        return raisonSociale;
    }

    public void setRaisonSociale(String raisonSociale) {
        this.raisonSociale = raisonSociale;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getNomUsage() {
        return nomUsage;
    }

    public void setNomUsage(String nomUsage) {
        this.nomUsage = nomUsage;
    }

    public String getDateDeclaration() {
        return dateDeclaration;
    }

    public void setDateDeclaration(String dateDeclaration) {
        this.dateDeclaration = dateDeclaration;
    }

    public boolean isMedecinFictif() {
        return medecinFictif;
    }

    public void setMedecinFictif(boolean medecinFictif) {
        this.medecinFictif = medecinFictif;
    }

    public CodeLibelleTO getCategorie() {
        return categorie;
    }

    public CodeLibelleTO getSpecialite() {
        return specialite;
    }

    public void setSpecialite(CodeLibelleTO specialite) {
        this.specialite = specialite;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
