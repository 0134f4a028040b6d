package fr.ixneria.it.entityro.response;

/**
 * Reponse de la page de promotion : son contenu HTML, son image et son lien de redirection.
 */
public class PagePromotionResponse extends FichierHTMLResponse {
}
