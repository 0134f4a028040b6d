package fr.ixneria.it.entityro.commandecartevitale;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de la commande d'une carte Vitale.
 */
public class CommandeCarteVitaleResponse extends ReponseWSResponse {

}
