/*
 * Lists the beneficiaries whose earlier demandes are wanted, as an ArrayList of
 * IdentificationTODemandes. The field has no initial value, so it stays null until
 * setBeneficiaires stores the caller's list by reference.
 */
package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import java.util.ArrayList;

/**
 * Demande des demandes de prise en charge sans gluten précédentes.
 */
public class GlutenDemandesPrecedentesRequest extends BaseRequest {
    private ArrayList<IdentificationTODemandes> beneficiaires;

    public ArrayList<IdentificationTODemandes> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(ArrayList<IdentificationTODemandes> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }
}
