/*
 * Adds one url string to the inherited response fields, and the accessor pair stores and returns
 * it unchanged.
 */
package fr.ixneria.it.entityro.demandes.delaistraitement;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse des délais de traitement : l'adresse de la page à afficher.
 */
public class DelaisTraitementResponse extends ReponseWSResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
