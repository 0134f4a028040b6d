/*
 * Holds the email address in a masked and an unmasked form, with a masking flag, the sending
 * authorisation and two validity flags.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Adresse courriel de l'assuré et son état de validation.
 */
public class CourrielTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String adresseCourriel;
    /**
     * The unmasked address and the masking flag have getters only, so they keep whatever value was
     * received.
     */
    private String adresseCourrielNonMasquee;
    private boolean adresseCourrielMasquee;
    /**
     * A Boolean object, so it has three states; it is null when never set, and unboxing it to
     * boolean then throws NullPointerException.
     */
    private Boolean autorisationEnvoiCourriel;
    private boolean courrielValide;
    private boolean dateValidDepasse;

    public String getAdresseCourriel() {
        return adresseCourriel;
    }

    public void setAdresseCourriel(String adresseCourriel) {
        this.adresseCourriel = adresseCourriel;
    }

    public String getAdresseCourrielNonMasquee() {
        return adresseCourrielNonMasquee;
    }

    public boolean isAdresseCourrielMasquee() {
        return adresseCourrielMasquee;
    }

    public Boolean getAutorisationEnvoiCourriel() {
        return autorisationEnvoiCourriel;
    }

    /**
     * getAutorisationEnvoiCourriel and isAutorisationEnvoiCourriel return the same field.
     */
    public Boolean isAutorisationEnvoiCourriel() {
        return autorisationEnvoiCourriel;
    }

    public void setAutorisationEnvoiCourriel(Boolean autorisationEnvoiCourriel) {
        this.autorisationEnvoiCourriel = autorisationEnvoiCourriel;
    }

    public boolean isCourrielValide() {
        return courrielValide;
    }

    public void setCourrielValide(boolean courrielValide) {
        this.courrielValide = courrielValide;
    }

    public boolean isDateValidDepasse() {
        return dateValidDepasse;
    }

    public void setDateValidDepasse(boolean dateValidDepasse) {
        this.dateValidDepasse = dateValidDepasse;
    }
}
