/*
 * Holds the send and read dates of a registered message as Strings, exposed through getters only.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations d'un message recommandé.
 */
public class InfosRecommandeTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dateEnvoi;
    /**
     * Null or empty until the message is read, depending on what the sender of this data supplies.
     */
    private String dateLecture;

    public String getDateEnvoi() {
        return dateEnvoi;
    }

    public String getDateLecture() {
        return dateLecture;
    }
}
