/*
 * Sorts a web service answer by its status class into Android messages, which the handler receives
 * on its own thread. onResult always returns the body unchanged, whatever it sends.
 */
package requests;

import android.os.Handler;
import android.util.Log;

import fr.ixneria.it.metier.Ressources;

/**
 * Hands the answer of a web service call to a handler, like the calls of AppelHTTP: a 5xx answer
 * or a transport error gives message 110 (with the URL), a 4xx answer message 100, any other
 * answer message 200 with the body. An interrupted call sends nothing.
 */
public final class RequestTask implements Ressources.ResourceHandler<String> {

    public final int kind;
    public final Handler handler;
    public final String url;
    public final boolean silent;

    public RequestTask(final int kind, final Handler handler, final String url, final boolean silent) {
        this.kind = kind;
        this.handler = handler;
        this.url = url;
        this.silent = silent;
    }

    @Override
    public String onResult(final int statusCode, final String body) {
        // Thread.interrupted also clears the interrupt flag, so this check consumes the
        // interruption; the body is only logged.
        if (Thread.interrupted()) {
            Log.i("RequestTask", "Le thread a été intérrompu : \n" + body);
        } else {
            // Integer division keeps the hundreds digit: 503 gives 5 and 404 gives 4, while 200 or
            // 302 give 2 or 3 and fall through to message 200.
            final int category = statusCode / 100;
            if (category == 5) {
                handler.sendMessage(handler.obtainMessage(110, 0, 0, url));
            } else if (category == 4) {
                handler.sendMessage(handler.obtainMessage(100, 0, 0));
            } else {
                handler.sendMessage(handler.obtainMessage(200, 0, 0, body));
            }
        }
        return body;
    }

    @Override
    public void onError(final Throwable throwable) {
        Log.e("RequestTask", "Erreur lors de l'execution de la requete " + url, throwable);
        // A transport error sends the same message as a 5xx answer, so the handler cannot tell the
        // two apart.
        handler.sendMessage(handler.obtainMessage(110, 0, 0, url));
    }
}
