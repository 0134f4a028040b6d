/*
 * Adds the insured person's number, birth date and rank to what GeneriqueTO holds, each through a
 * plain getter and setter.
 */
package fr.ixneria.it.TO;

/**
 * Identification d'un assuré : numéro de sécurité sociale, date de naissance et rang.
 */
public class IdentificationTO extends GeneriqueTO {
    private String numSecuriteSociale;
    private DateNaissance dateNaissance;
    /**
     * A primitive int, so rang reads 0 until set and is never null.
     */
    private int rang;

    public String getNumSecuriteSociale() {
        return numSecuriteSociale;
    }

    public void setNumSecuriteSociale(String numSecuriteSociale) {
        this.numSecuriteSociale = numSecuriteSociale;
    }

    public DateNaissance getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissance dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public int getRang() {
        return rang;
    }

    public void setRang(int rang) {
        this.rang = rang;
    }
}
