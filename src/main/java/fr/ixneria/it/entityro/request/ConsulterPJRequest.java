/*
 * Identifies one attachment of a message through the requester's identification, an
 * InfosRecommandeTO, the message and attachment ids, a name, a status and a motif. Each field has
 * only a setter and stays null until set.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.InfosRecommandeTO;

/**
 * Lecture d'une piece jointe d'un message.
 */
public class ConsulterPJRequest extends BaseRequest {

    /**
     * The same IdentificationTODemandes type that MessagerieGenericRequest and
     * NbreMessagesNonLusRequest carry.
     */
    private IdentificationTODemandes identification;

    private InfosRecommandeTO infosRecommande;

    private String messageID;

    /**
     * Typed as Object, unlike the String motif in ConsulterMessageRequest, so any value can be
     * placed here.
     */
    private Object motif;

    private String nom;

    private String pieceJointeID;

    private String statutMessage;

    public void setIdentification(final IdentificationTODemandes pIdentification) {
        this.identification = pIdentification;
    }

    public void setInfosRecommande(final InfosRecommandeTO pInfosRecommande) {
        this.infosRecommande = pInfosRecommande;
    }

    public void setMessageID(final String pMessageID) {
        this.messageID = pMessageID;
    }

    public void setMotif(final Object pMotif) {
        this.motif = pMotif;
    }

    public void setNom(final String pNom) {
        this.nom = pNom;
    }

    public void setPieceJointeID(final String pPieceJointeID) {
        this.pieceJointeID = pPieceJointeID;
    }

    public void setStatutMessage(final String pStatutMessage) {
        this.statutMessage = pStatutMessage;
    }
}
