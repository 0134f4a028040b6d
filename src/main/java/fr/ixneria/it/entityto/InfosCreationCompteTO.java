/*
 * Collects what the user entered to create an account: identity, NIR, quality, fund, password,
 * contact details, call and SMS consents, and acceptance of terms and of information mailings. It
 * is a mutable serializable bean with no validation. Some fields keep an m prefix that carries
 * into their accessor names.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations saisies pour la création de compte.
 */
public class InfosCreationCompteTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nom;
    private String prenom;
    private String nirIndividu;
    private String qualite;
    private String caisse;
    /**
     * Stored as given; this class checks neither its length nor its content.
     */
    private String motDePasseLong;
    private String adresseMail;
    /**
     * The accessor is getMNumeroPortable. Because the first two letters after get are upper case,
     * JavaBeans introspection keeps the property name MNumeroPortable rather than mNumeroPortable,
     * and the same applies to the other m fields.
     */
    private String mNumeroPortable;
    private String mNumeroFixe;
    /**
     * Primitive booleans, so an unanswered consent reads as false.
     */
    private boolean mAutorisationAppel;
    private boolean mAutorisationSMS;
    /**
     * Acceptance is kept as a String, unlike the boolean consents above, so an unset value is null
     * rather than false.
     */
    private String accepterConditionsUtilisation;
    private String accepterEnvoiInformations;

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getNirIndividu() {
        return nirIndividu;
    }

    public void setNirIndividu(String nirIndividu) {
        this.nirIndividu = nirIndividu;
    }

    public String getQualite() {
        return qualite;
    }

    public void setQualite(String qualite) {
        this.qualite = qualite;
    }

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    public String getMotDePasseLong() {
        return motDePasseLong;
    }

    public void setMotDePasseLong(String motDePasseLong) {
        this.motDePasseLong = motDePasseLong;
    }

    public String getAdresseMail() {
        return adresseMail;
    }

    public void setAdresseMail(String adresseMail) {
        this.adresseMail = adresseMail;
    }

    public String getMNumeroPortable() {
        return mNumeroPortable;
    }

    public void setMNumeroPortable(String mNumeroPortable) {
        this.mNumeroPortable = mNumeroPortable;
    }

    public String getMNumeroFixe() {
        return mNumeroFixe;
    }

    public void setMNumeroFixe(String mNumeroFixe) {
        this.mNumeroFixe = mNumeroFixe;
    }

    public boolean isMAutorisationAppel() {
        return mAutorisationAppel;
    }

    public void setMAutorisationAppel(boolean mAutorisationAppel) {
        this.mAutorisationAppel = mAutorisationAppel;
    }

    public boolean isMAutorisationSMS() {
        return mAutorisationSMS;
    }

    public void setMAutorisationSMS(boolean mAutorisationSMS) {
        this.mAutorisationSMS = mAutorisationSMS;
    }

    public String getAccepterConditionsUtilisation() {
        return accepterConditionsUtilisation;
    }

    public void setAccepterConditionsUtilisation(String accepterConditionsUtilisation) {
        this.accepterConditionsUtilisation = accepterConditionsUtilisation;
    }

    public String getAccepterEnvoiInformations() {
        return accepterEnvoiInformations;
    }

    public void setAccepterEnvoiInformations(String accepterEnvoiInformations) {
        this.accepterEnvoiInformations = accepterEnvoiInformations;
    }
}
