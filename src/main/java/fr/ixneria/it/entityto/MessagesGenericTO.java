/*
 * Carries a coded message with its text and display duration, and can also hold a list of
 * MessageTO with an unread count. MNPRInfosResponse uses this type both for its promotional insert
 * and for received messages.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Un message générique affiché à l'utilisateur.
 */
public class MessagesGenericTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private int dureeVisible;
    private List<MessageTO> messages;
    /**
     * nbMessagesNonLus is an Integer, null when absent, and is never recomputed from messages.
     */
    private Integer nbMessagesNonLus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDureeVisible() {
        return dureeVisible;
    }

    public List<MessageTO> getMessages() {
        return messages;
    }

    public Integer getNbMessagesNonLus() {
        return nbMessagesNonLus;
    }
}
