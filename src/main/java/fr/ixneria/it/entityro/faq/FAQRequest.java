/*
 * Sends one objet string with the base request. The value is stored and returned unchanged and is
 * null until set.
 */
package fr.ixneria.it.entityro.faq;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande des questions de la FAQ d'un objet de message.
 */
public class FAQRequest extends BaseRequest {
    private String objet;

    public String getObjet() {
        return objet;
    }

    public void setObjet(String objet) {
        this.objet = objet;
    }
}
