/*
 * Carries only an IdentificationTODemandes, and is embedded in ConnexionRequest next to an
 * EtatCivilRequest.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationTODemandes;

/**
 * Demande du nombre de messages non lus.
 */
public class NbreMessagesNonLusRequest extends BaseRequest {

    private IdentificationTODemandes identification;

    public void setIdentification(final IdentificationTODemandes pIdentification) {
        this.identification = pIdentification;
    }
}
