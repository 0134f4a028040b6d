/*
 * One notification prepared for display in the notifications list: identifiers, text, a displayed
 * date and an accessibility date, a target screen or URL, a status and flags. Its read state comes
 * from two sources, the lu flag and the statut text. MNPRInfosResponse relies on this to count
 * unread notifications.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une notification de l'assuré, mise en forme pour la liste des notifications.
 */
public class MNPRNotificationFormateTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String idTechnique;
    private String titre;
    private String theme;
    private String message;
    private String dateAffichee;
    /**
     * dateForAccessibility is a second form of the date, kept apart from dateAffichee. Both have
     * getters only, so this class's API never sets them.
     */
    private String dateForAccessibility;
    private String ecran;
    private String url;
    /**
     * statut feeds isLu: setting it to exactly "LU" (matched case-sensitively by equals) marks the
     * notification read even when lu is false.
     */
    private String statut;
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

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDateAffichee() {
        return dateAffichee;
    }

    public String getDateForAccessibility() {
        return dateForAccessibility;
    }

    public String getEcran() {
        return ecran;
    }

    public void setEcran(String ecran) {
        this.ecran = ecran;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    /** Read once the server says so, or once the notifications screen has set its statut to "LU". */
    public boolean isLu() {
        return lu || "LU".equals(statut);
    }

    /**
     * setLu(false) does not make the notification unread while statut is still "LU", because isLu
     * combines both with an OR.
     */
    public void setLu(boolean lu) {
        this.lu = lu;
    }
}
