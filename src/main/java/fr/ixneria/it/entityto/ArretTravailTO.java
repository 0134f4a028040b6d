/*
 * A read-only holder of one work stoppage. The dates stay strings, so a caller must parse them to
 * compare or format them.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un arret de travail du suivi AAT : son premier et son dernier jour (yyyyMMdd) et le libelle de
 * son etat.
 */
public class ArretTravailTO implements Serializable {

    private String dateDebut;
    private String dateFin;
    private String libelleEtat;

    public String getDateDebut() {
        return dateDebut;
    }

    public String getDateFin() {
        return dateFin;
    }

    public String getLibelleEtat() {
        return libelleEtat;
    }
}
