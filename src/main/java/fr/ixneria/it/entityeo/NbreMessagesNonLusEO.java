package fr.ixneria.it.entityeo;

import java.io.Serializable;

/**
 * Réponse du service du nombre de messages non lus.
 */
public class NbreMessagesNonLusEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer nbreMessagesNonLus;

    public Integer getNbreMessagesNonLus() {
        return nbreMessagesNonLus;
    }
}
