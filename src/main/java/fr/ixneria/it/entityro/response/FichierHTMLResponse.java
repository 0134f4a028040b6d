/*
 * Adds three read-only strings (HTML content, image and redirection link) to the inherited service
 * return; PagePromotionResponse extends it without adding anything.
 */
package fr.ixneria.it.entityro.response;

/**
 * Reponse d'un web service qui renvoie une page HTML, avec son image et son lien de redirection.
 */
public class FichierHTMLResponse extends ReponseWSResponse {

    /** Le contenu HTML. */
    private String fichierHtml;

    /** L'image de la page. */
    private String image;

    /** Le lien de redirection de la page. */
    private String redirection;

    public String getFichierHtml() {
        return fichierHtml;
    }

    public String getImage() {
        return image;
    }

    public String getRedirection() {
        return redirection;
    }
}
