/*
 * Combines the same IdentificationTODemandes that HistoriqueDSHRequest uses with identifiantDSH,
 * the key of one entry. Both are null until set.
 */
package fr.ixneria.it.entityro.documents.historiquedsh.detaildsh;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.IdentificationTODemandes;

/**
 * Demande d'une déclaration de situation historisée.
 */
public class DetailDSHRequest extends BaseRequest {
    private IdentificationTODemandes identification;
    /**
     * Kept as a String and stored as given, with no parsing or trimming.
     */
    private String identifiantDSH;

    public IdentificationTODemandes getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationTODemandes identification) {
        this.identification = identification;
    }

    public String getIdentifiantDSH() {
        return identifiantDSH;
    }

    public void setIdentifiantDSH(String identifiantDSH) {
        this.identifiantDSH = identifiantDSH;
    }
}
