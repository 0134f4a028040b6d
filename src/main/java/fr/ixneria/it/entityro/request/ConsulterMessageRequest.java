/*
 * Identifies one message to open: the requester's identification, the diffusion and message ids, a
 * rich-message flag, and the motif, sub-motif and subject. Every field has only a setter, so
 * values leave the object only through reflection.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationInterneTO;

/**
 * Lecture d'un message de la messagerie.
 */
public class ConsulterMessageRequest extends BaseRequest {

    private IdentificationInterneTO identification;

    private String idDiffusion;

    private String identifiantMessage;

    /**
     * A primitive field, so it stays false unless setMessageRiche(true) is called.
     */
    private boolean messageRiche;

    private String motif;

    private String sousMotif;

    private String objet;

    public void setIdentification(final IdentificationInterneTO pIdentification) {
        this.identification = pIdentification;
    }

    public void setIdDiffusion(final String pIdDiffusion) {
        this.idDiffusion = pIdDiffusion;
    }

    public void setIdentifiantMessage(final String pIdentifiantMessage) {
        this.identifiantMessage = pIdentifiantMessage;
    }

    public void setMessageRiche(final boolean pMessageRiche) {
        this.messageRiche = pMessageRiche;
    }

    public void setMotif(final String pMotif) {
        this.motif = pMotif;
    }

    public void setSousMotif(final String pSousMotif) {
        this.sousMotif = pSousMotif;
    }

    public void setObjet(final String pObjet) {
        this.objet = pObjet;
    }
}
