/*
 * Names whose history is requested with one IdentificationTODemandes. DetailDSHRequest pairs the
 * same type with an identifiantDSH. The field is null until set.
 */
package fr.ixneria.it.entityro.documents.historiquedsh;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.IdentificationTODemandes;

/**
 * Demande de l'historique des déclarations de situation.
 */
public class HistoriqueDSHRequest extends BaseRequest {
    private IdentificationTODemandes identification;

    public IdentificationTODemandes getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationTODemandes identification) {
        this.identification = identification;
    }
}
