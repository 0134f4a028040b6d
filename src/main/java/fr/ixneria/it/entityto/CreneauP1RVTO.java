/*
 * A proposed appointment slot. All values are strings and only the date can be changed after
 * receipt; nothing checks the duration against the two times.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un créneau de rendez-vous proposé : site, date (yyyyMMdd), heures et durée.
 */
public class CreneauP1RVTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String idSite;
    private String date;
    private String heureDebut;
    private String heureFin;
    private String duree;

    public String getIdSite() {
        return idSite;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeureDebut() {
        return heureDebut;
    }

    public String getHeureFin() {
        return heureFin;
    }

    public String getDuree() {
        return duree;
    }
}
