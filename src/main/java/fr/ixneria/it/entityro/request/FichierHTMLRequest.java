/*
 * Selects the HTML page through typeFichierHtml. Message fields serve generic pages, and the
 * sector, tariff and text-type fields serve a professional's page. The class fills in nothing by
 * default, so whichever group the caller leaves unset stays null.
 */
package fr.ixneria.it.entityro.request;

/**
 * Demande d'une page HTML : son type et, pour une page generique, la categorie, le type et le code du message.
 */
public class FichierHTMLRequest extends BaseRequest {

    private String typeFichierHtml;

    private String categorieMessage;

    private String typeMessage;

    private String codeMessage;

    // Page des actes et tarifs d'un professionnel : son secteur, son tarif conventionnel, le type de texte
    private fr.ixneria.it.entityto.SecteurTO secteur;

    private String tarifConventionnel;

    private String typeTexte;

    public void setTypeFichierHtml(final String pTypeFichierHtml) {
        this.typeFichierHtml = pTypeFichierHtml;
    }

    public void setCategorieMessage(final String pCategorieMessage) {
        this.categorieMessage = pCategorieMessage;
    }

    public void setTypeMessage(final String pTypeMessage) {
        this.typeMessage = pTypeMessage;
    }

    public void setCodeMessage(final String pCodeMessage) {
        this.codeMessage = pCodeMessage;
    }

    /**
     * SecteurTO is written fully qualified because the file does not import it.
     */
    public void setSecteur(final fr.ixneria.it.entityto.SecteurTO pSecteur) {
        this.secteur = pSecteur;
    }

    public void setTarifConventionnel(final String pTarifConventionnel) {
        this.tarifConventionnel = pTarifConventionnel;
    }

    public void setTypeTexte(final String pTypeTexte) {
        this.typeTexte = pTypeTexte;
    }
}
