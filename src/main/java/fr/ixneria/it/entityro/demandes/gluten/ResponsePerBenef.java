/*
 * Groups one beneficiary's earlier demandes under that person's first name, reusing the nested
 * DemandePriseEnChargeDTO of GetDemandesPrecedentesResponseDTO. getDemandes returns null when the
 * list was never filled.
 */
package fr.ixneria.it.entityro.demandes.gluten;

import java.io.Serializable;
import java.util.List;

/**
 * Les demandes précédentes d'un bénéficiaire.
 */
public class ResponsePerBenef implements Serializable {
    private static final long serialVersionUID = 1L;

    private String prenomBenef;
    private List<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO> demandes;

    public String getPrenomBenef() {
        return prenomBenef;
    }

    public void setPrenomBenef(String prenomBenef) {
        this.prenomBenef = prenomBenef;
    }

    public List<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO> getDemandes() {
        return demandes;
    }
}
