package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * L'émetteur ou le destinataire d'un message.
 */
public class DestinataireTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean autorisationEnvoiCourriel;

    public Boolean getAutorisationEnvoiCourriel() {
        return autorisationEnvoiCourriel;
    }

    public Boolean isAutorisationEnvoiCourriel() {
        return autorisationEnvoiCourriel;
    }

    public void setAutorisationEnvoiCourriel(Boolean autorisationEnvoiCourriel) {
        this.autorisationEnvoiCourriel = autorisationEnvoiCourriel;
    }
}
