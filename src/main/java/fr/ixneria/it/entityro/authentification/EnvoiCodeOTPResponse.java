package fr.ixneria.it.entityro.authentification;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de l'envoi d'un code à usage unique.
 */
public class EnvoiCodeOTPResponse extends ReponseWSResponse {

}
