/*
 * Holds a phone number with its SMS and voice consent flags. The flags are Boolean objects, not
 * primitives, so each one can be true, false or null, and null is a third state separate from
 * false. Code that unboxes them must check for null first, or it gets a NullPointerException.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un numéro de téléphone et les autorisations de contact qui vont avec.
 */
public class TelephoneTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String numero;
    private Boolean autorisationSMS;
    private Boolean autorisationVoix;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public Boolean getAutorisationSMS() {
        return autorisationSMS;
    }

    public void setAutorisationSMS(Boolean autorisationSMS) {
        this.autorisationSMS = autorisationSMS;
    }

    public Boolean getAutorisationVoix() {
        return autorisationVoix;
    }

    public void setAutorisationVoix(Boolean autorisationVoix) {
        this.autorisationVoix = autorisationVoix;
    }
}
