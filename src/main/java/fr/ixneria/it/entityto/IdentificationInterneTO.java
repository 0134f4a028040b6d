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
    private int rang;

    public IdentificationInterneTO() {
    }

    public IdentificationInterneTO(String nirOD, DateNaissanceTO dateNaissance, int rang) {
        this.nirOD = nirOD;
        this.dateNaissance = dateNaissance;
        this.rang = rang;
    }

    public IdentificationInterneTO(IdentificationInterneTO other) {
        this(other.nirOD, other.dateNaissance, other.rang);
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

    public int getRang() {
        return rang;
    }

    public void setRang(int rang) {
        this.rang = rang;
    }
}
