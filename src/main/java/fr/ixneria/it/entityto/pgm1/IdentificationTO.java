/*
 * Identifies one person of the file by the holder's NIR, a birth date and a rank kept as text. It
 * can be built empty, from an IdentificationInterneTO or as a copy of another IdentificationTO,
 * and it is the base class InfosBeneficiaireTO builds on.
 */
package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.entityto.IdentificationInterneTO;
import java.io.Serializable;

/**
 * Identification d'une personne du dossier : NIR de l'ouvrant droit, date de naissance et rang.
 */
public class IdentificationTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private DateNaissanceTO dateNaissance;
    private String rang;

    public IdentificationTO() {
    }

    public IdentificationTO(IdentificationInterneTO identification) {
        this.nirOD = identification.getNirOD();
        this.dateNaissance = identification.getDateNaissance();
        // String.valueOf turns whatever getRang returns into text; if that is a null reference,
        // rang becomes the text "null", not null.
        this.rang = String.valueOf(identification.getRang());
    }

    public IdentificationTO(IdentificationTO other) {
        this.nirOD = other.nirOD;
        // Shallow copy: both objects share the same DateNaissanceTO, so changing its text through
        // one shows in the other.
        this.dateNaissance = other.dateNaissance;
        this.rang = other.rang;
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
}
