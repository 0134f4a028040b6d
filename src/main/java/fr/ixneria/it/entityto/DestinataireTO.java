/*
 * Holds an email address and a three-state sending authorisation for one party of a message.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * L'émetteur ou le destinataire d'un message.
 */
public class DestinataireTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String adresseCourriel;
    /**
     * A Boolean object: null when never set, so unboxing it to boolean then throws
     * NullPointerException.
     */
    private Boolean autorisationEnvoiCourriel;

    public String getAdresseCourriel() {
        return adresseCourriel;
    }

    public void setAdresseCourriel(String adresseCourriel) {
        this.adresseCourriel = adresseCourriel;
    }

    public Boolean getAutorisationEnvoiCourriel() {
        return autorisationEnvoiCourriel;
    }

    /**
     * Both getters return the same field.
     */
    public Boolean isAutorisationEnvoiCourriel() {
        return autorisationEnvoiCourriel;
    }

    public void setAutorisationEnvoiCourriel(Boolean autorisationEnvoiCourriel) {
        this.autorisationEnvoiCourriel = autorisationEnvoiCourriel;
    }
}
