/*
 * Response of strengthened authentication, which adds a token and a signature to the common
 * response fields.
 */
package fr.ixneria.it.entityro.creationcompte;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de l'authentification renforcée.
 */
public class AuthentificationRenforceeResponse extends ReponseWSResponse {
    private String token;
    private String signature;

    /** Résultats métier de l'authentification renforcée. */
    public enum AuthentificationRenforceeResultatType {
        /**
         * The enum is declared here, but no field of this class holds a value of it; it lists the
         * result codes that callers compare against.
         */
        OK,
        KO_OTP,
        KO_OTP_TIMEOUT,
        KO_VITALE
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
