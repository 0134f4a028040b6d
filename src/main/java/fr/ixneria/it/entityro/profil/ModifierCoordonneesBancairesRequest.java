package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.InfosModificationIbanTO;

/**
 * Demande de modification des coordonnées bancaires.
 */
public class ModifierCoordonneesBancairesRequest extends BaseRequest {
    private InfosModificationIbanTO infosModificationIban;
    private String token;
    private String signature;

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
