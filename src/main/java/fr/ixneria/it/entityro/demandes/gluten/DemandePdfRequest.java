/*
 * Names the demande whose PDF is wanted by one idDemande string. The value is stored and returned
 * unchanged and is null until set.
 */
package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande du PDF d'une demande de prise en charge sans gluten.
 */
public class DemandePdfRequest extends BaseRequest {
    private String idDemande;

    public String getIdDemande() {
        return idDemande;
    }

    public void setIdDemande(String idDemande) {
        this.idDemande = idDemande;
    }
}
