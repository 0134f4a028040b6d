/*
 * Holds just the company name, raisonSociale, which is null until set.
 */
package fr.ixneria.it.TO;

/**
 * Un organisme complémentaire (mutuelle).
 */
public class MutuelleInfosTO {
    private String raisonSociale;

    public String getRaisonSociale() {
        return raisonSociale;
    }

    public void setRaisonSociale(String raisonSociale) {
        this.raisonSociale = raisonSociale;
    }
}
