package app.base;

import app.text.ResponseHandler;

import fr.ixneria.it.R;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * A [ResponseHandler] implementation used to display a document in an HTML view.
 */
public final class DocumentHtmlCallback extends ResponseHandler {

    /**
     * 0 titles the document as the terms of use, and any other value as the privacy policy.
     */
    public final int kind;

    public final CguFragment owner;

    public DocumentHtmlCallback(CguFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Shows the HTML file of the response, titled according to {@code kind}.
     *
     * @param response the result from the service call
     */
    @Override
    public final void navigateToScreen(ReponseWSResponse response) {
        switch (kind) {
            case 0:
                // The cast assumes this callback is only registered for calls that return an HTML
                // file response.
                FichierHTMLResponse fichierHTMLResponse = (FichierHTMLResponse) response;
                owner.presenter
                        .showHtml(
                                null, fichierHTMLResponse.getFichierHtml(), owner.getString(R.string.cgu), null, true);
                return;
            default:
                FichierHTMLResponse fichierHTMLResponse$iv = (FichierHTMLResponse) response;
                owner.presenter
                        .showHtml(
                                null, fichierHTMLResponse$iv.getFichierHtml(), owner.getString(R.string.confidentialite), null, true);
                return;
        }
    }
}
