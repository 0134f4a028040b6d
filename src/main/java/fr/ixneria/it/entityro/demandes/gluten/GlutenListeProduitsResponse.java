/*
 * Adds the list of ProduitDTO entries to the base response. getListeProduits returns null when the
 * reply carries none.
 */
package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import java.util.List;

/**
 * Réponse de la liste des produits sans gluten pris en charge.
 */
public class GlutenListeProduitsResponse extends ReponseWSResponse {
    private List<ProduitDTO> listeProduits;

    public List<ProduitDTO> getListeProduits() {
        return listeProduits;
    }
}
