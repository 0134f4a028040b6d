/*
 * Holds a token and a signature, plus a business result code whose type is nested in the
 * creationcompte class that has this same simple name. The token and signature can be set and
 * read, while the result code can only be read.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de l'authentification renforcée du profil.
 */
public class AuthentificationRenforceeResponse extends ReponseWSResponse {
    private String token;
    private String signature;
    /**
     * Written fully qualified because this class has the same simple name. It has a getter but no
     * setter, so only reflection can assign it.
     */
    private fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeResponse.AuthentificationRenforceeResultatType codeRetourMetier;

    /**
     * The same token and signature pair appears as fields on ModifierCoordonneesBancairesRequest,
     * so these values can be copied across.
     */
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

    public fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeResponse.AuthentificationRenforceeResultatType getCodeRetourMetier() {
        return codeRetourMetier;
    }
}
