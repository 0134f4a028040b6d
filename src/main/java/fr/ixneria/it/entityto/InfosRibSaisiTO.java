/*
 * Holds the bank details an insured person types in: the holder's civility, names, an optional
 * second holder's names, and the IBAN split into nine string pieces. It is a plain serializable
 * carrier with getters and setters and no validation. Every field starts null and keeps whatever a
 * caller stores, including empty or badly formed text.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Le RIB saisi par l'assuré.
 */
public class InfosRibSaisiTO implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized copies readable as long as the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String civilite;
    private String nom;
    private String prenom;
    /**
     * secondNom and secondPrenom are independent of nom and prenom; nothing here requires them to
     * be set together, or at all.
     */
    private String secondNom;
    private String secondPrenom;
    /**
     * The IBAN is held as nine separate pieces, ibanChaine1 to ibanChaine9. Nothing in this class
     * joins them, checks their length or checks their characters, so the order they are read back
     * in is up to the caller.
     */
    private String ibanChaine1;
    private String ibanChaine2;
    private String ibanChaine3;
    private String ibanChaine4;
    private String ibanChaine5;
    private String ibanChaine6;
    private String ibanChaine7;
    private String ibanChaine8;
    private String ibanChaine9;

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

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

    public String getSecondNom() {
        return secondNom;
    }

    public void setSecondNom(String secondNom) {
        this.secondNom = secondNom;
    }

    public String getSecondPrenom() {
        return secondPrenom;
    }

    public void setSecondPrenom(String secondPrenom) {
        this.secondPrenom = secondPrenom;
    }

    public String getIbanChaine1() {
        return ibanChaine1;
    }

    public void setIbanChaine1(String ibanChaine1) {
        this.ibanChaine1 = ibanChaine1;
    }

    public String getIbanChaine2() {
        return ibanChaine2;
    }

    public void setIbanChaine2(String ibanChaine2) {
        this.ibanChaine2 = ibanChaine2;
    }

    public String getIbanChaine3() {
        return ibanChaine3;
    }

    public void setIbanChaine3(String ibanChaine3) {
        this.ibanChaine3 = ibanChaine3;
    }

    public String getIbanChaine4() {
        return ibanChaine4;
    }

    public void setIbanChaine4(String ibanChaine4) {
        this.ibanChaine4 = ibanChaine4;
    }

    public String getIbanChaine5() {
        return ibanChaine5;
    }

    public void setIbanChaine5(String ibanChaine5) {
        this.ibanChaine5 = ibanChaine5;
    }

    public String getIbanChaine6() {
        return ibanChaine6;
    }

    public void setIbanChaine6(String ibanChaine6) {
        this.ibanChaine6 = ibanChaine6;
    }

    public String getIbanChaine7() {
        return ibanChaine7;
    }

    public void setIbanChaine7(String ibanChaine7) {
        this.ibanChaine7 = ibanChaine7;
    }

    public String getIbanChaine8() {
        return ibanChaine8;
    }

    public String getIbanChaine9() {
        return ibanChaine9;
    }
}
