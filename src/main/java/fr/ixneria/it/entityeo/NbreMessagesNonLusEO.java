/*
 * Serializable response of the unread-message count service, with the count wrapped in a nested
 * NbreMessagesNonLus object.
 */
package fr.ixneria.it.entityeo;

import java.io.Serializable;

/**
 * Réponse du service du nombre de messages non lus.
 */
public class NbreMessagesNonLusEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private NbreMessagesNonLus nbreMessagesNonLus;

    public NbreMessagesNonLus getNbreMessagesNonLus() {
        return nbreMessagesNonLus;
    }

    /** Le nombre de messages non lus. */
    public static class NbreMessagesNonLus implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * This is an Integer, not an int, so it can be null. Assigning it to an int, for example
         * through setNombreMsgNonLu, unboxes it and throws NullPointerException when it is null.
         */
        private Integer nbreMessageNonLus;

        public Integer getNbreMessageNonLus() {
            return nbreMessageNonLus;
        }
    }
}
