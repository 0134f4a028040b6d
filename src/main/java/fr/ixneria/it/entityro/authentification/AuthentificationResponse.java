package fr.ixneria.it.entityro.authentification;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de l'authentification.
 */
public class AuthentificationResponse extends ReponseWSResponse {

}
