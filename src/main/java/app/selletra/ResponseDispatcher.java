package app.selletra;

import app.ui.message.WsResponseHandler;

import fr.ixneria.it.entityro.BaseApiRO;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.metier.ServiceUtils;

/**
 * Handler of a screen's web service calls: the answer is read as a plain ReponseWSResponse, its
 * banner shown and the screen the service names opened (see WsResponseHandler).
 */
public class ResponseDispatcher extends WsResponseHandler {

    /** The screen that sent the request. */
    public final Object screen;

    public ResponseDispatcher(Object screen) {
        super(null, ReponseWSResponse.class);
        this.screen = screen;
    }

    /**
     * Handles a recorded answer (such as DataManager.previousCall) again, as if the service had just
     * sent it with the given return code: the screen's hook runs, then the redirection it names.
     */
    public void onDispatchResponse(String rawResponse, String code) {
        ReponseWSResponse reponse = (ReponseWSResponse) ServiceUtils.parseJsonAs(responseClass, rawResponse);
        boolean ok = BaseApiRO.CODE_OK.equals(code);
        onResponse(reponse, ok, ok);
        if (reponse != null) {
            dispatchRedirection(reponse);
        }
    }
}
