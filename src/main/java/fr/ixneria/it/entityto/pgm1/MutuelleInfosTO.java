/*
 * Holds one complementary organism of a beneficiary as text fields and two flags.
 * FennoVikBeneficiaire reads its name, organism number, member number and start date to build the
 * rows of the organism choice, and the organism number becomes the numeroOC that the confirmation
 * sends.
 */
package fr.ixneria.it.entityto.pgm1;

import java.io.Serializable;

/**
 * Un organisme complémentaire (mutuelle) d'un bénéficiaire.
 */
public class MutuelleInfosTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String raisonSociale;
    /**
     * Read as the choice row's numeroOC, which is the number sent for the chosen organism.
     */
    private String numeroMutuelle;
    /** Member number and start of the contract (yyyyMMdd). */
    private String numeroAdherent;
    private String dateDebut;
    private boolean cmuc;
    private boolean transmission;

    public String getRaisonSociale() {
        return raisonSociale;
    }

    public void setRaisonSociale(String raisonSociale) {
        this.raisonSociale = raisonSociale;
    }

    public String getNumeroMutuelle() {
        return numeroMutuelle;
    }

    public String getNumeroAdherent() {
        return numeroAdherent;
    }

    public String getDateDebut() {
        return dateDebut;
    }

    /**
     * Reads the same field as isCmuc; both getter forms exist side by side.
     */
    public boolean getCmuc() {
        return cmuc;
    }

    public boolean isCmuc() {
        return cmuc;
    }

    public void setCmuc(boolean cmuc) {
        this.cmuc = cmuc;
    }

    /**
     * Reads the same field as isTransmission.
     */
    public boolean getTransmission() {
        return transmission;
    }

    public boolean isTransmission() {
        return transmission;
    }

    public void setTransmission(boolean transmission) {
        this.transmission = transmission;
    }
}
