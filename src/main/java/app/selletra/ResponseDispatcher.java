/*
 * Answers a screen's web service calls as plain ReponseWSResponse replies and passes the sending
 * screen's demand on to the next screen.
 */
package app.selletra;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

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

    /** The screen that follows a demand's step reads the demand that the sending screen was given (ARG_INFOS). */
    @Override
    public Bundle buildBundle(ReponseWSResponse reponse) {
        Bundle bundle = super.buildBundle(reponse);
        // Screens that are not Fragments, and Fragments without arguments, add nothing; the
        // parent's bundle is returned unchanged.
        Bundle sent = screen instanceof Fragment ? ((Fragment) screen).getArguments() : null;
        if (sent != null && sent.containsKey("ARG_INFOS")) {
            // Copied under the same key, so the next screen reads it as the sender did.
            bundle.putSerializable("ARG_INFOS", sent.getSerializable("ARG_INFOS"));
        }
        return bundle;
    }

    /**
     * Handles an answer already received (its body and return code) as if the service had just
     * sent it: a CODE_OK answer goes through as a success, any other as a failure.
     */
    public void onDispatchResponse(String response, String code) {
        // A null code is not CODE_OK, so it counts as a failure (500); handleMessage runs here, in
        // this call, not through the queue.
        handleMessage(obtainMessage(BaseApiRO.CODE_OK.equals(code) ? 200 : 500, response));
    }
}
