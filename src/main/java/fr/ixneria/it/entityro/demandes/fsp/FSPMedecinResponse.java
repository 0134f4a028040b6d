/*
 * Adds the found MedecinTraitantTO to the base response. getMedecin returns null when the reply
 * carries no médecin.
 */
package fr.ixneria.it.entityro.demandes.fsp;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.MedecinTraitantTO;

/**
 * Réponse de la recherche du médecin d'une feuille de soins papier (fsp-medecin) : le médecin
 * trouvé pour l'identifiant saisi.
 */
public class FSPMedecinResponse extends ReponseWSResponse {

    private MedecinTraitantTO medecin;

    public MedecinTraitantTO getMedecin() {
        return medecin;
    }
}
