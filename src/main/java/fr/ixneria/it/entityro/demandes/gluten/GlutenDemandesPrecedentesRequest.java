package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.request.BaseRequest;
import java.util.ArrayList;

/**
 * Demande des demandes de prise en charge sans gluten précédentes.
 */
public class GlutenDemandesPrecedentesRequest extends BaseRequest {
    private ArrayList<Object> beneficiaires;

    public ArrayList<Object> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(ArrayList<Object> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }
}
