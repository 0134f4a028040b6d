/*
 * Carries a change of contact details: the current and new email, consent to receive emails,
 * landline and mobile phone numbers, and a pourRelance flag.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Demande de modification des coordonnées (courriel, téléphones, autorisations).
 */
public class ModifierCoordonneesTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * courrielActuel and nouveauCourriel are kept side by side; nothing here checks that they
     * differ or are well formed.
     */
    private String courrielActuel;
    private String nouveauCourriel;
    /**
     * autoriserEnvoiMail and pourRelance are Boolean objects, so null means "not given" and is
     * distinct from false. Unboxing them without a null check throws NullPointerException.
     */
    private Boolean autoriserEnvoiMail;
    private TelephoneTO telephoneFixe;
    private TelephoneTO telephoneMobile;
    private Boolean pourRelance;

    public String getCourrielActuel() {
        return courrielActuel;
    }

    public void setCourrielActuel(String courrielActuel) {
        this.courrielActuel = courrielActuel;
    }

    public String getNouveauCourriel() {
        return nouveauCourriel;
    }

    public void setNouveauCourriel(String nouveauCourriel) {
        this.nouveauCourriel = nouveauCourriel;
    }

    public Boolean getAutoriserEnvoiMail() {
        return autoriserEnvoiMail;
    }

    public void setAutoriserEnvoiMail(Boolean autoriserEnvoiMail) {
        this.autoriserEnvoiMail = autoriserEnvoiMail;
    }

    public TelephoneTO getTelephoneFixe() {
        return telephoneFixe;
    }

    public void setTelephoneFixe(TelephoneTO telephoneFixe) {
        this.telephoneFixe = telephoneFixe;
    }

    public TelephoneTO getTelephoneMobile() {
        return telephoneMobile;
    }

    public void setTelephoneMobile(TelephoneTO telephoneMobile) {
        this.telephoneMobile = telephoneMobile;
    }

    public Boolean getPourRelance() {
        return pourRelance;
    }

    public void setPourRelance(Boolean pourRelance) {
        this.pourRelance = pourRelance;
    }
}
