/*
 * Search response listing the matching PointAccueilCSS entries. The list has a getter only and
 * stays null unless it is filled when the response is read.
 */
package fr.ixneria.it.entityro.demandes.css;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import java.util.List;

/**
 * Réponse de la recherche d'organismes gestionnaires : les points d'accueil trouvés.
 */
public class CSSRechercheOrganismeResponse extends ReponseWSResponse {
    private List<PointAccueilCSS> pointsAccueil;

    public List<PointAccueilCSS> getPointsAccueil() {
        return pointsAccueil;
    }
}
