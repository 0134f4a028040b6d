/*
 * Serializable response of the received-messages service. It wraps a nested MessagesRecus that
 * holds the return code and the messages.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.MessagesGenericTO;
import java.io.Serializable;

/**
 * Réponse du service des messages reçus.
 */
public class MessageRecuEO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The outer field and the inner one share the name messagesRecus. The messages are read with
     * getMessagesRecus().getMessagesRecus(), and the code with getMessagesRecus().getCodeRetour().
     */
    private MessagesRecus messagesRecus;

    public MessagesRecus getMessagesRecus() {
        return messagesRecus;
    }

    /** Le code retour et les messages reçus, avec le nombre de messages non lus. */
    public static class MessagesRecus implements Serializable {
        private static final long serialVersionUID = 1L;

        private CodeLibelleTO codeRetour;
        private MessagesGenericTO messagesRecus;

        public CodeLibelleTO getCodeRetour() {
            return codeRetour;
        }

        public MessagesGenericTO getMessagesRecus() {
            return messagesRecus;
        }
    }
}
