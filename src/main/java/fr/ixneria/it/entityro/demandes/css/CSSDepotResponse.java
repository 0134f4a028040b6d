/*
 * Response to filing a CSS application. profilCree holds the created profile; it has no setter and
 * stays null unless it is filled when the response is read.
 */
package fr.ixneria.it.entityro.demandes.css;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.MNPRProfilTO;

/**
 * Réponse du dépôt d'une demande de complémentaire santé solidaire.
 */
public class CSSDepotResponse extends ReponseWSResponse {
    private MNPRProfilTO profilCree;

    public MNPRProfilTO getProfilCree() {
        return profilCree;
    }
}
