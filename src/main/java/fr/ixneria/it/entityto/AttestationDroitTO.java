/*
 * Groups an entitlement request as two IdentificationTODemandes values, identification and
 * beneficiaire, plus an IndicateursTO. All three are mutable and stay null until set.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une demande d'attestation de droits.
 */
public class AttestationDroitTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private IdentificationTODemandes identification;
    /**
     * Has the same type as identification, so both may hold the same person or different ones;
     * nothing here checks which.
     */
    private IdentificationTODemandes beneficiaire;
    private IndicateursTO indicateurs;

    public IdentificationTODemandes getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationTODemandes identification) {
        this.identification = identification;
    }

    public IdentificationTODemandes getBeneficiaire() {
        return beneficiaire;
    }

    public void setBeneficiaire(IdentificationTODemandes beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    public IndicateursTO getIndicateurs() {
        return indicateurs;
    }

    public void setIndicateurs(IndicateursTO indicateurs) {
        this.indicateurs = indicateurs;
    }
}
