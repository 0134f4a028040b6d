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
     * Handles an answer already received (its body and return code) as if the service had just
     * sent it: a CODE_OK answer goes through as a success, any other as a failure.
     */
    public void onDispatchResponse(String response, String code) {
        handleMessage(obtainMessage(BaseApiRO.CODE_OK.equals(code) ? 200 : 500, response));
    }
}
