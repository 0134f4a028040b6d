/*
 * Returns a vitale2 flag with its prefix and an InfosModificationIbanTO.
 * ModifierCoordonneesBancairesRequest and VerifierSaisieIBANRequest carry the same IBAN object
 * type, so the object received here can be set on either of them.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.InfosModificationIbanTO;

/**
 * Réponse de l'initialisation du changement de coordonnées bancaires.
 */
public class InitialisationChangementCoordBancaireResponse extends ReponseWSResponse {
    /**
     * A primitive field, so it reads false whenever nothing sets it.
     */
    private boolean vitale2;
    private String prefixeVitale2;
    private InfosModificationIbanTO infosModificationIban;

    /**
     * getVitale2 and isVitale2 read the same field, so whichever getter style a caller or
     * serializer uses, it sees the same value.
     */
    public boolean getVitale2() {
        return vitale2;
    }

    public boolean isVitale2() {
        return vitale2;
    }

    public void setVitale2(boolean vitale2) {
        this.vitale2 = vitale2;
    }

    public String getPrefixeVitale2() {
        return prefixeVitale2;
    }

    public void setPrefixeVitale2(String prefixeVitale2) {
        this.prefixeVitale2 = prefixeVitale2;
    }

    public InfosModificationIbanTO getInfosModificationIban() {
        return infosModificationIban;
    }

    public void setInfosModificationIban(InfosModificationIbanTO infosModificationIban) {
        this.infosModificationIban = infosModificationIban;
    }
}
