/*
 * Runs one web service call as a Runnable: run chooses the relative URL, builds the parameter map
 * from the connect flag and the JSON body, then passes both with the RequestTask to
 * Ressources.post or Ressources.get on the BI_J server. The reply goes to the task. The Handler is
 * used only on the failure path.
 */
package fr.ixneria.it.metier;

import android.os.Handler;
import android.util.Log;

import java.util.Map;

import fr.ixneria.it.tools.Constante;
import requests.RequestTask;

/**
 * Calls a web service on the base URL, like the calls of AppelHTTP: the endpoint is an operation
 * id resolved through the services bundle (null calls the bouquet; the popup, connection
 * notifications and BririTra authorize paths are used as given). The JSON body goes as the
 * "contexteMetier" parameter. Any exception while sending gives message 120.
 */
public final class RequestThread implements Runnable {

    private final String endpoint;
    private final boolean connect;
    private final String json;
    private final boolean post;
    private final RequestTask task;
    private final Handler handler;

    public RequestThread(final String endpoint, final boolean connect, final String json, final boolean post,
                         final RequestTask task, final Handler handler) {
        this.endpoint = endpoint;
        this.connect = connect;
        this.json = json;
        this.post = post;
        this.task = task;
        this.handler = handler;
    }

    @Override
    public void run() {
        final String url;
        // The null test has to come first, because the equals calls in the next branch would throw
        // a NullPointerException on a null endpoint.
        if (endpoint == null) {
            url = "/compteas/bouquet";
        } else if (endpoint.equals("/compteas/popup")
                || endpoint.equals("/compteas/connexion-notifications")
                || endpoint.equals("/briritra/getUrlAuthorize")) {
            url = endpoint;
        } else {
            url = AppelHTTP.getUrl(endpoint);
        }
        // The map is built before the try, so an exception thrown by generateMap is not caught
        // here and does not reach the handler.
        final Map<String, String> map = AppelHTTP.generateMap(connect, json);
        try {
            if (post) {
                Ressources.post(url, map, task, Constante.ServeurEnum.BI_J);
            } else {
                Ressources.get(url, map, task, Constante.ServeurEnum.BI_J);
            }
        } catch (final Exception e) {
            Log.e("RequestThread", e.getMessage(), e);
            handler.sendMessage(handler.obtainMessage(120, 0, 0));
        }
    }
}
