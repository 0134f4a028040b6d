/*
 * Identifies the session's insured person by NIR of the ouvrant droit, birth date and rank, plus
 * optional usage name, birth name and first name. A copy constructor duplicates all six fields.
 * Two accessor pairs expose the NIR under different names but share a single field.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import java.io.Serializable;

/**
 * Identification de la session : NIR de l'ouvrant droit, date de naissance et rang.
 */
public class IdentificationInterneTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private DateNaissanceTO dateNaissance;
    /**
     * Boxed Integer, so the rank can be null; IdentificationTODemandes keeps its rang as a String
     * instead.
     */
    private Integer rang;
    private String nomUsage;
    private String nomPatronymique;
    private String prenom;

    public IdentificationInterneTO() {
    }

    /**
     * Leaves nomUsage, nomPatronymique and prenom null.
     */
    public IdentificationInterneTO(String nirOD, DateNaissanceTO dateNaissance, Integer rang) {
        this.nirOD = nirOD;
        this.dateNaissance = dateNaissance;
        this.rang = rang;
    }

    /**
     * Copies all six fields. Strings are immutable, but dateNaissance is the same DateNaissanceTO
     * object, so changing it through the copy also changes the original. A null other throws
     * NullPointerException.
     */
    public IdentificationInterneTO(IdentificationInterneTO other) {
        // Delegates to the three-value constructor first, because this() must be the first
        // statement; the name fields follow.
        this(other.nirOD, other.dateNaissance, other.rang);
        this.nomUsage = other.nomUsage;
        this.nomPatronymique = other.nomPatronymique;
        this.prenom = other.prenom;
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    /** The NIR of the ouvrant droit under the name the session readers give it. */
    public String getNumSecuriteSociale() {
        return nirOD;
    }

    /**
     * Writes nirOD, so setNumSecuriteSociale("X") followed by getNirOD() returns "X"; both pairs
     * read and write one value.
     */
    public void setNumSecuriteSociale(String numSecuriteSociale) {
        this.nirOD = numSecuriteSociale;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public Integer getRang() {
        return rang;
    }

    public void setRang(Integer rang) {
        this.rang = rang;
    }

    public String getNomUsage() {
        return nomUsage;
    }

    public void setNomUsage(String nomUsage) {
        this.nomUsage = nomUsage;
    }

    public String getNomPatronymique() {
        return nomPatronymique;
    }

    public void setNomPatronymique(String nomPatronymique) {
        this.nomPatronymique = nomPatronymique;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }
}
