/*
 * Holds the identity a request sends for one beneficiary: the holder's NIR, rank, birth date,
 * title and names. It is either built empty and filled through setters, or copied field by field
 * from an InfosBeneficiaireTO through the private constructor that takes all fields.
 */
package fr.ixneria.it.entityto.pgm1;

import java.io.Serializable;

/**
 * Identité d'un bénéficiaire, telle que les demandes l'envoient.
 */
public class IdentificationBeneficiaireTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private String rang;
    private DateNaissanceTO dateNaissance;
    private String civilite;
    private String nomPatronymique;
    private String nomUsage;
    private String prenom;

    public IdentificationBeneficiaireTO() {
    }

    public IdentificationBeneficiaireTO(InfosBeneficiaireTO beneficiaire) {
        // Reads seven values from the beneficiary; the NIR, rank and birth date come from its
        // IdentificationTO parent. A null argument throws NullPointerException before any field is
        // set.
        this(beneficiaire.getNirOD(), beneficiaire.getRang(), beneficiaire.getDateNaissance(), beneficiaire.getCivilite(),
                beneficiaire.getNomPatronymique(), beneficiaire.getNomUsage(), beneficiaire.getPrenom());
    }

    /**
     * Being private, this constructor leaves only two ways to build the object: empty, or copied
     * from an InfosBeneficiaireTO.
     */
    private IdentificationBeneficiaireTO(String nirOD, String rang, DateNaissanceTO dateNaissance, String civilite,
                                         String nomPatronymique, String nomUsage, String prenom) {
        this.nirOD = nirOD;
        this.rang = rang;
        // Keeps the same DateNaissanceTO reference as the source, so a later setDateNaissance on
        // that object shows in both.
        this.dateNaissance = dateNaissance;
        this.civilite = civilite;
        this.nomPatronymique = nomPatronymique;
        this.nomUsage = nomUsage;
        this.prenom = prenom;
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public String getNomPatronymique() {
        return nomPatronymique;
    }

    public void setNomPatronymique(String nomPatronymique) {
        this.nomPatronymique = nomPatronymique;
    }

    public String getNomUsage() {
        return nomUsage;
    }

    public void setNomUsage(String nomUsage) {
        this.nomUsage = nomUsage;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }
}
