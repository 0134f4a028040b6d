/*
 * Mutable model of one entry in the notification list, built with no arguments and filled field by
 * field through setters. Besides the display text (title, date and detail), it carries an
 * identifier, a target screen from Constante.Ecran with a redirection string, and the flags
 * important and lu, which are both false until they are set.
 */
package fr.ixneria.it.entitypo;

import fr.ixneria.it.tools.Constante;

/**
 * Une notification de la liste des notifications.
 */
public class ItemNotificationPO {
    private String idTechnique;
    private String titre;
    /**
     * Kept as a string, so no date format is enforced here.
     */
    private String date;
    private String detail;
    /**
     * Null until setEcran is called; the enum type limits it to the screens that Constante.Ecran
     * declares.
     */
    private Constante.Ecran ecran;
    private String redirection;
    private boolean important;
    private boolean lu;

    public String getIdTechnique() {
        return idTechnique;
    }

    public void setIdTechnique(String idTechnique) {
        this.idTechnique = idTechnique;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Constante.Ecran getEcran() {
        return ecran;
    }

    public void setEcran(Constante.Ecran ecran) {
        this.ecran = ecran;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public boolean isLu() {
        return lu;
    }

    public void setLu(boolean lu) {
        this.lu = lu;
    }
}
