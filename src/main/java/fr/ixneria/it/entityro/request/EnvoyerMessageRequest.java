/*
 * Assembles an outgoing message from a MessageTO, the sender's IdentificationMessageTO, a postal
 * address, a phone number and the caisse. Every field is write-only and null until its setter is
 * called.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.IdentificationMessageTO;
import fr.ixneria.it.entityto.MessageTO;

/**
 * Envoi d'un message a la caisse.
 */
public class EnvoyerMessageRequest extends BaseRequest {

    private AdressePostaleTO adresse;

    /**
     * A plain String here, whereas InitialisationChangementCoordBancaireRequest carries its caisse
     * as a CaisseTO.
     */
    private String caisse;

    private IdentificationMessageTO identification;

    private MessageTO messageAEnvoyer;

    private String telephone;

    public void setAdresse(final AdressePostaleTO pAdresse) {
        this.adresse = pAdresse;
    }

    public void setCaisse(final String pCaisse) {
        this.caisse = pCaisse;
    }

    public void setIdentification(final IdentificationMessageTO pIdentification) {
        this.identification = pIdentification;
    }

    public void setMessageAEnvoyer(final MessageTO pMessageAEnvoyer) {
        this.messageAEnvoyer = pMessageAEnvoyer;
    }

    public void setTelephone(final String pTelephone) {
        this.telephone = pTelephone;
    }
}
