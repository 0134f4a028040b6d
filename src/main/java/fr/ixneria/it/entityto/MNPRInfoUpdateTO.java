/*
 * Identifies a notification whose status is being updated to read, by its id, theme and title, all
 * given through the constructor.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * L'information dont on met à jour le statut (lue).
 */
public class MNPRInfoUpdateTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String theme;
    private String titre;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * three values up front; none of them is checked for null.
     */
    public MNPRInfoUpdateTO(String id, String theme, String titre) {
        this.id = id;
        this.theme = theme;
        this.titre = titre;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }
}
