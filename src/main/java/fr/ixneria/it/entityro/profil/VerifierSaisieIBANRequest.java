/*
 * Sends an entered IBAN, held in an InfosModificationIbanTO, together with a CourrielTO. Both are
 * plain getter-and-setter properties kept by reference.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.InfosModificationIbanTO;

/**
 * Vérification de l'IBAN saisi.
 */
public class VerifierSaisieIBANRequest extends BaseRequest {
    /**
     * The same CourrielTO type that GenererNouveauCodeOTPRequest carries.
     */
    private CourrielTO courriel;
    private InfosModificationIbanTO infosModificationIban;

    public CourrielTO getCourriel() {
        return courriel;
    }

    public void setCourriel(CourrielTO courriel) {
        this.courriel = courriel;
    }

    public InfosModificationIbanTO getInfosModificationIban() {
        return infosModificationIban;
    }

    public void setInfosModificationIban(InfosModificationIbanTO infosModificationIban) {
        this.infosModificationIban = infosModificationIban;
    }
}
