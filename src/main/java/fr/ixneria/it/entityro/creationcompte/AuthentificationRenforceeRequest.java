/*
 * The full strengthened-authentication request: the inherited identity fields plus the proofs a
 * user may supply, namely an IBAN or its typed suffix, Vitale card data, a one-time code and an
 * email. Every field is optional at this level, and it is up to the caller to fill those that the
 * chosen check needs.
 */
package fr.ixneria.it.entityro.creationcompte;

import fr.ixneria.it.entityto.CourrielTO;

/**
 * Demande d'authentification renforcée (création de compte, changement d'IBAN).
 */
public class AuthentificationRenforceeRequest extends AuthentificationRenforceeBaseRequest {
    private String caisse;
    private String iban;
    /**
     * Stored separately from iban; nothing here derives one from the other.
     */
    private String suffixeIbanSaisi;
    /**
     * vitale1 and vitale2 are two independent strings, each set on its own.
     */
    private String vitale1;
    private String vitale2;
    private String codeOTP;
    private CourrielTO courriel;

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getSuffixeIbanSaisi() {
        return suffixeIbanSaisi;
    }

    public void setSuffixeIbanSaisi(String suffixeIbanSaisi) {
        this.suffixeIbanSaisi = suffixeIbanSaisi;
    }

    public String getVitale1() {
        return vitale1;
    }

    public void setVitale1(String vitale1) {
        this.vitale1 = vitale1;
    }

    public String getVitale2() {
        return vitale2;
    }

    public void setVitale2(String vitale2) {
        this.vitale2 = vitale2;
    }

    public String getCodeOTP() {
        return codeOTP;
    }

    public void setCodeOTP(String codeOTP) {
        this.codeOTP = codeOTP;
    }

    public CourrielTO getCourriel() {
        return courriel;
    }

    public void setCourriel(CourrielTO courriel) {
        this.courriel = courriel;
    }
}
