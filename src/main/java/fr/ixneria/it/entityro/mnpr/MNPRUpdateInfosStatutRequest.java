package fr.ixneria.it.entityro.mnpr;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.MNPRInfoUpdateTO;

/**
 * Mise à jour du statut (lu) d'une information de l'assuré.
 */
public class MNPRUpdateInfosStatutRequest extends BaseRequest {
    private IdentificationTODemandes identification;
    private MNPRInfoUpdateTO info;
    private String redirection;

    public IdentificationTODemandes getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationTODemandes identification) {
        this.identification = identification;
    }

    public MNPRInfoUpdateTO getInfo() {
        return info;
    }

    public void setInfo(MNPRInfoUpdateTO info) {
        this.info = info;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }
}
