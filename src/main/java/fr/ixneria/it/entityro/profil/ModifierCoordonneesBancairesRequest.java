/*
 * Submits a bank-details change made of a pgm1 IdentificationTO, the IBAN change data, a token and
 * a signature. The token and signature fields match the ones AuthentificationRenforceeResponse
 * exposes, so a strengthened-authentication result can be copied in before sending. Nothing in
 * this class checks that they are present or that they match each other.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.InfosModificationIbanTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;

/**
 * Demande de modification des coordonnées bancaires.
 */
public class ModifierCoordonneesBancairesRequest extends BaseRequest {
    private IdentificationTO identification;
    private InfosModificationIbanTO infosModificationIban;
    /**
     * Stored exactly as given. The class neither verifies this value nor ties it to the signature.
     */
    private String token;
    private String signature;

    public IdentificationTO getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationTO identification) {
        this.identification = identification;
    }

    public InfosModificationIbanTO getInfosModificationIban() {
        return infosModificationIban;
    }

    public void setInfosModificationIban(InfosModificationIbanTO infosModificationIban) {
        this.infosModificationIban = infosModificationIban;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
