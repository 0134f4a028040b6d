package fr.ixneria.it.entityro.demandes.dsh;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Déclaration d'une situation (invalidité).
 */
public class DeclarerDSHInvaliditeRequest extends BaseRequest {
    private String numero;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
