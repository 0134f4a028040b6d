/*
 * Adapts PdfAttachmentResponseHandler to the method names of the earlier screens. Each overridden
 * method of the parent just casts the response to R and calls the matching abstract method, so a
 * subclass implements only the earlier names. Screens cross between Constante.Ecran and Screen by
 * name, with ECR_AUCUN as the fallback either way. traiterErreurDefaut and isMetierOK go the other
 * direction, handing off to the parent's own methods.
 */
package fr.ixneria.it.handler;

import app.ui.message.PdfAttachmentResponseHandler;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Screen;

/**
 * Handler d'un web service qui renvoie un fichier PDF, sous les noms de crochets des anciens
 * écrans : chaque crochet est celui de {@link PdfAttachmentResponseHandler} qui fait le même travail.
 *
 * @param <Q> la requête
 * @param <R> la réponse
 */
public abstract class HandlerFichierPDFEOCnam<Q, R extends ReponseWSResponse> extends PdfAttachmentResponseHandler {

    protected HandlerFichierPDFEOCnam(Class<Q> requestClass, Class<R> responseClass) {
        super(requestClass, responseClass);
    }

    /** Ecran ouvert après la réponse : l'écran PDF quand un fichier est arrivé. */
    protected Constante.Ecran getEcranRedirection(R reponse) {
        // Takes the parent's screen and maps it by name; a Screen with no Ecran of that name gives
        // ECR_AUCUN.
        return Constante.Ecran.enumFromString(super.getRedirectScreen(reponse).name(), Constante.Ecran.ECR_AUCUN);
    }

    protected abstract String getNomFichierPdf(R reponse);

    protected abstract String getObjetMailPdf();

    protected abstract String getTitreFormsheet();

    protected abstract void actionsSpecifiquesPdfOK(R reponse);

    protected abstract String getMsgServiceIndispo();

    protected abstract void actionsSpecifiques(R reponse, boolean isMetierOk, boolean isTechOk);

    protected abstract void traiterErreurPdfAbsent(R reponse);

    protected boolean isMetierOK(R reponse) {
        return isMetierOk(reponse);
    }

    protected void traiterErreurDefaut(int codeRetour, String reponse) {
        showConnectionError(codeRetour, reponse);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Screen getRedirectScreen(ReponseWSResponse reponse) {
        // Maps the subclass's Ecran back by name, defaulting to ECR_AUCUN, so a subclass that
        // keeps getEcranRedirection as is returns the parent's screen unchanged.
        return Screen.enumFromString(getEcranRedirection((R) reponse).name(), Screen.ECR_AUCUN);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String getFileName(ReponseWSResponse reponse) {
        return getNomFichierPdf((R) reponse);
    }

    @Override
    public String getSubtitle() {
        return getObjetMailPdf();
    }

    @Override
    public String getDescription() {
        return getTitreFormsheet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachmentShown(ReponseWSResponse reponse) {
        actionsSpecifiquesPdfOK((R) reponse);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachmentMissing(ReponseWSResponse reponse) {
        traiterErreurPdfAbsent((R) reponse);
    }

    @Override
    public String getDefaultErrorMessage() {
        return getMsgServiceIndispo();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ReponseWSResponse reponse, boolean reponseWSOK, boolean reponseMetierOK) {
        // The two flags are swapped relative to onResponse because actionsSpecifiques takes the
        // business result first, then the technical one.
        actionsSpecifiques((R) reponse, reponseMetierOK, reponseWSOK);
    }
}
