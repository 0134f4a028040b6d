/*
 * A popup message tied to a service name; service is read-only here while message can be replaced.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un message de popup annoncé pour un service.
 */
public class PopupMessagesTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String service;
    private String message;

    public String getService() {
        return service;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
