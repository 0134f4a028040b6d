/*
 * Returns, on top of the base response, the documentId string that FSPDepotDemandeFinalRequest
 * later carries in its own documentId field. It is null when unset.
 */
package fr.ixneria.it.entityro.demandes.fspV2;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse du dépôt de la feuille de soins papier numérisée (fsp-depotvalidation) : l'identifiant
 * du document déposé, que le dépôt final renvoie.
 */
public class FSPDepotValidationResponse extends ReponseWSResponse {

    private String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
