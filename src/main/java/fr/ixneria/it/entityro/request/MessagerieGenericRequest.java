/*
 * Holds a single IdentificationTODemandes for messaging requests. Subclasses such as
 * MessagesRequest cannot reach the private field and can only set it through the inherited setter.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationTODemandes;

/**
 * Requete de la messagerie : l'identification de l'assure.
 */
public class MessagerieGenericRequest extends BaseRequest {

    private IdentificationTODemandes identification;

    public void setIdentification(final IdentificationTODemandes pIdentification) {
        this.identification = pIdentification;
    }
}
