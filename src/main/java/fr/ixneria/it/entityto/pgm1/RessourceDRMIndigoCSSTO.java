/*
 * Holds one resource amount of a beneficiary as text, together with an RSA allocation flag read
 * through isAllocataireRSA.
 */
package fr.ixneria.it.entityto.pgm1;

import java.io.Serializable;

/**
 * Les ressources connues d'un bénéficiaire, telles qu'elles sont jointes à la demande.
 */
public class RessourceDRMIndigoCSSTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String montant;
    /**
     * A primitive, so it is false by default.
     */
    private boolean allocataireRSA;

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public boolean isAllocataireRSA() {
        return allocataireRSA;
    }
}
