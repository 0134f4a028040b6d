/*
 * One appointment shown among the insured person's notifications. It holds the id, the reason id
 * and label, the date, the start and end times, the reception site and the appointment type, and
 * whether the appointment may be changed or cancelled. Dates and times are kept as strings with no
 * parsing, and the appointment type has a getter only.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

import fr.ixneria.it.entityto.merv.TypeRdvTO;

/**
 * Une notification de rendez-vous de l'assuré.
 */
public class MNPRNotificationRendezVousTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String idRendezVous;
    /**
     * idMotif is the reason's identifier and libelleMotif its label; nothing here checks that the
     * two match.
     */
    private String idMotif;
    private String libelleMotif;
    private String dateRendezVous;
    private String heureDebutRendezVous;
    private String heureFinRendezVous;
    private SiteP1RVTO pointAccueil;
    /**
     * modifiable and supprimable are Boolean objects with three states: true, false, or null when
     * no value was supplied. Callers must check for null before unboxing, or a plain if on them
     * throws NullPointerException.
     */
    private Boolean modifiable;
    private Boolean supprimable;
    private TypeRdvTO typeRdv;

    public TypeRdvTO getTypeRdv() {
        return typeRdv;
    }

    public String getIdRendezVous() {
        return idRendezVous;
    }

    public String getIdMotif() {
        return idMotif;
    }

    public String getLibelleMotif() {
        return libelleMotif;
    }

    public String getDateRendezVous() {
        return dateRendezVous;
    }

    public String getHeureDebutRendezVous() {
        return heureDebutRendezVous;
    }

    public String getHeureFinRendezVous() {
        return heureFinRendezVous;
    }

    public SiteP1RVTO getPointAccueil() {
        return pointAccueil;
    }

    public void setPointAccueil(SiteP1RVTO pointAccueil) {
        this.pointAccueil = pointAccueil;
    }

    public Boolean getModifiable() {
        return modifiable;
    }

    public void setModifiable(Boolean modifiable) {
        this.modifiable = modifiable;
    }

    public Boolean getSupprimable() {
        return supprimable;
    }

    public void setSupprimable(Boolean supprimable) {
        this.supprimable = supprimable;
    }

    public void setIdRendezVous(String idRendezVous) {
        this.idRendezVous = idRendezVous;
    }

    public void setIdMotif(String idMotif) {
        this.idMotif = idMotif;
    }

    public void setLibelleMotif(String libelleMotif) {
        this.libelleMotif = libelleMotif;
    }

    public void setDateRendezVous(String dateRendezVous) {
        this.dateRendezVous = dateRendezVous;
    }

    public void setHeureDebutRendezVous(String heureDebutRendezVous) {
        this.heureDebutRendezVous = heureDebutRendezVous;
    }

    public void setHeureFinRendezVous(String heureFinRendezVous) {
        this.heureFinRendezVous = heureFinRendezVous;
    }
}
