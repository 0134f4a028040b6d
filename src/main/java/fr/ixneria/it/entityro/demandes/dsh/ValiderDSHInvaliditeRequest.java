package fr.ixneria.it.entityro.demandes.dsh;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Validation d'une déclaration de situation (invalidité).
 */
public class ValiderDSHInvaliditeRequest extends BaseRequest {
    private String numero;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
