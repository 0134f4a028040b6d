/*
 * Serializable response of the sent-messages service, built like the received one: an outer object
 * wrapping MessagesEnvoyes, which holds the return code and the messages.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.MessagesGenericTO;
import java.io.Serializable;

/**
 * Réponse du service des messages envoyés.
 */
public class MessagesEnvoyesEO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both levels use the same name, so the messages are read with
     * getMessagesEnvoyes().getMessagesEnvoyes().
     */
    private MessagesEnvoyes messagesEnvoyes;

    public MessagesEnvoyes getMessagesEnvoyes() {
        return messagesEnvoyes;
    }

    /** Le code retour et les messages envoyés. */
    public static class MessagesEnvoyes implements Serializable {
        private static final long serialVersionUID = 1L;

        private CodeLibelleTO codeRetour;
        private MessagesGenericTO messagesEnvoyes;

        public CodeLibelleTO getCodeRetour() {
            return codeRetour;
        }

        public MessagesGenericTO getMessagesEnvoyes() {
            return messagesEnvoyes;
        }
    }
}
