/*
 * Builds the identification sent with a request. It can be copied from an IdentificationTO for the
 * ouvrant droit, or assembled from a NIR and a beneficiary. Each constructor fills a different
 * subset, and the remaining fields stay null until set.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import java.io.Serializable;

/**
 * Identification envoyée avec une demande : l'ouvrant droit et, le cas échéant, le bénéficiaire concerné.
 */
public class IdentificationTODemandes implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private DateNaissanceTO dateNaissance;
    /**
     * Kept as a String here, while IdentificationInterneTO keeps its rank as an Integer.
     */
    private String rang;
    /**
     * Holds a whole IdentificationBeneficiaireTO object, not a bare NIR String, despite the field
     * name.
     */
    private IdentificationBeneficiaireTO nirBeneficiaire;

    public IdentificationTODemandes() {
    }

    /**
     * Copies nirOD, dateNaissance and rang, and leaves nirBeneficiaire null. The birth-date object
     * is shared, not copied. A null identification throws NullPointerException.
     */
    public IdentificationTODemandes(IdentificationTO identification) {
        this.nirOD = identification.getNirOD();
        this.dateNaissance = identification.getDateNaissance();
        this.rang = identification.getRang();
    }

    /**
     * Sets only the NIR and the beneficiary, so dateNaissance and rang stay null unless their
     * setters are called.
     */
    public IdentificationTODemandes(String nirOD, IdentificationBeneficiaireTO beneficiaire) {
        this.nirOD = nirOD;
        this.nirBeneficiaire = beneficiaire;
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public IdentificationBeneficiaireTO getNirBeneficiaire() {
        return nirBeneficiaire;
    }

    public void setNirBeneficiaire(IdentificationBeneficiaireTO nirBeneficiaire) {
        this.nirBeneficiaire = nirBeneficiaire;
    }
}
