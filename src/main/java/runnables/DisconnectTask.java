/*
 * A Runnable that builds the session-close parameters from DataManager, sends a DELETE to the BI_J
 * server and turns the outcome into exactly one handler message. The caller chooses the success
 * code, and errors use the shared codes 100 and 110.
 */
package runnables;

import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.Ressources;
import fr.ixneria.it.tools.Constante;

/**
 * Closes the session on the server (DELETE /oauth/session with the access token). The handler
 * gets the message given at construction once the session is closed, 100 or 110 on a 4xx or 5xx
 * answer, 110 when the request fails.
 */
public final class DisconnectTask implements Runnable {

    private final int what;
    private final Handler handler;

    public DisconnectTask(final int what, final Handler handler) {
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The token and client credentials are read when the task runs, not at construction, so it
        // closes whichever session is current at that moment.
        final Map<String, String> map = new HashMap<>();
        map.put("access_token", DataManager.getInstance().getAccessTokenTO().getAccess_token());
        map.put("client_id", DataManager.getInstance().getClientId());
        map.put("client_secret", DataManager.getInstance().getClientSecret());
        try {
            Ressources.delete("/oauth/session", map, new Ressources.ResourceHandler<String>() {
                @Override
                public String onResult(final int statusCode, final String body) {
                    final int category = statusCode / 100;
                    // A 2xx or 3xx answer gives what: 204 gives category 2 and so what, 404 gives
                    // 100, and 500 gives 110.
                    handler.sendMessage(handler.obtainMessage(category == 5 ? 110 : category == 4 ? 100 : what, 0, 0));
                    return body;
                }

                @Override
                public void onError(final Throwable throwable) {
                    Log.e("DisconnectTask", "Erreur lors de l'execution de la requete", throwable);
                    handler.sendMessage(handler.obtainMessage(110, 0, 0));
                }
            }, Constante.ServeurEnum.BI_J);
        } catch (final Exception e) {
            Log.e("DisconnectTask", e.getMessage(), e);
            handler.sendMessage(handler.obtainMessage(110, 0, 0));
        }
    }
}
