package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de la modification des coordonnées.
 */
public class ModifierCoordonneesResponse extends ReponseWSResponse {

}
