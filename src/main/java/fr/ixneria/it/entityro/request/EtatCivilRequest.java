/*
 * Sends an internal identification and an InfosAppliAlertesConnexionTO, both through setters only.
 * ConnexionRequest embeds one of these next to a NbreMessagesNonLusRequest.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.InfosAppliAlertesConnexionTO;

/**
 * Demande de l'etat civil de l'assure a la connexion.
 */
public class EtatCivilRequest extends BaseRequest {

    private IdentificationInterneTO identification;

    private InfosAppliAlertesConnexionTO infosAppliAlertesConnexion;

    public void setIdentification(final IdentificationInterneTO pIdentification) {
        this.identification = pIdentification;
    }

    public void setInfosAppliAlertesConnexion(final InfosAppliAlertesConnexionTO pInfosAppliAlertesConnexion) {
        this.infosAppliAlertesConnexion = pInfosAppliAlertesConnexion;
    }
}
