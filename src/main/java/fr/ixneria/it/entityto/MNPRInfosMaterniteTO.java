/*
 * Holds the start and end of a maternity period as two strings; the class does not parse them or
 * check that the end comes after the start.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations de maternité de l'assurée.
 */
public class MNPRInfosMaterniteTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dateDebut;
    private String dateFin;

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
}
