package app.selletra;

import app.ui.message.WsResponseHandler;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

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
}
