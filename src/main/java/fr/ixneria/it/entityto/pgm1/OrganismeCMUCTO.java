/*
 * Records which organism manages the complementary coverage: a yes/no on whether health insurance
 * manages it, and the name and postal address of a complementary organism. Everything is set and
 * read through plain accessors, with no check or conversion.
 */
package fr.ixneria.it.entityto.pgm1;

import java.io.Serializable;

/**
 * L'organisme choisi pour gérer la complémentaire santé solidaire.
 */
public class OrganismeCMUCTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until set, and a caller that unboxes it before then gets a
     * NullPointerException.
     */
    private Boolean assuranceMaladieGestionnaireCMUC;
    /**
     * Each part of the name and address is stored exactly as given, with no trimming or validation
     * here.
     */
    private String nomOrganismeComplementaire;
    private String adresseOrganismeComplementaire;
    /**
     * Kept as text, so the leading zeros of a postal code survive.
     */
    private String codePostalOrganismeComplementaire;
    private String villeOrganismeComplementaire;

    public Boolean getAssuranceMaladieGestionnaireCMUC() {
        return assuranceMaladieGestionnaireCMUC;
    }

    /**
     * Returns the same boxed value as getAssuranceMaladieGestionnaireCMUC, null included.
     */
    public Boolean isAssuranceMaladieGestionnaireCMUC() {
        return assuranceMaladieGestionnaireCMUC;
    }

    public void setAssuranceMaladieGestionnaireCMUC(Boolean assuranceMaladieGestionnaireCMUC) {
        this.assuranceMaladieGestionnaireCMUC = assuranceMaladieGestionnaireCMUC;
    }

    public String getNomOrganismeComplementaire() {
        return nomOrganismeComplementaire;
    }

    public void setNomOrganismeComplementaire(String nomOrganismeComplementaire) {
        this.nomOrganismeComplementaire = nomOrganismeComplementaire;
    }

    public String getAdresseOrganismeComplementaire() {
        return adresseOrganismeComplementaire;
    }

    public void setAdresseOrganismeComplementaire(String adresseOrganismeComplementaire) {
        this.adresseOrganismeComplementaire = adresseOrganismeComplementaire;
    }

    public String getCodePostalOrganismeComplementaire() {
        return codePostalOrganismeComplementaire;
    }

    public void setCodePostalOrganismeComplementaire(String codePostalOrganismeComplementaire) {
        this.codePostalOrganismeComplementaire = codePostalOrganismeComplementaire;
    }

    public String getVilleOrganismeComplementaire() {
        return villeOrganismeComplementaire;
    }

    public void setVilleOrganismeComplementaire(String villeOrganismeComplementaire) {
        this.villeOrganismeComplementaire = villeOrganismeComplementaire;
    }
}
