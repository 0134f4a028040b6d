/*
 * Base handler for one web service call, run on the main thread. handleMessage sends any code
 * other than 200 to traiterErreurDefaut; a 200 body is parsed into a new instance of the response
 * class. The technical result needs a parsed response with a non-null reponseWS; the business
 * result also needs the home activity and AppUtils2.handleWsResponse to accept it. Subclasses
 * override actionsSpecifiques to receive the response and both results, and may override
 * traiterErreurDefaut.
 */
package fr.ixneria.it.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.BaseActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.AppUtils2;

/**
 * Receives the answer of one web service call: a 200 is read into the response type and checked
 * (technical then business result) before actionsSpecifiques; any other code goes to
 * traiterErreurDefaut, which shows the matching message.
 *
 * @param <Q> the request type of the call
 * @param <S> the response type that the answer is read into
 */
public class HandlerCnam<Q, S extends ReponseWSResponse> extends Handler {
    protected final Class<Q> requestClass;
    /**
     * Needs an accessible no-argument constructor, since handleMessage creates the instance to
     * parse into.
     */
    protected final Class<S> responseClass;
    /** The screen that made the call, if given. */
    protected final Object owner;

    public HandlerCnam(Class<Q> requestClass, Class<S> responseClass) {
        this(requestClass, responseClass, null);
    }

    public HandlerCnam(Class<Q> requestClass, Class<S> responseClass, Object owner) {
        // The main looper makes every handleMessage run on the UI thread, whatever thread posts
        // the reply.
        super(Looper.getMainLooper());
        this.requestClass = requestClass;
        this.responseClass = responseClass;
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 200) {
            // Only a String payload is passed on; any other object becomes null.
            traiterErreurDefaut(msg.what, msg.obj instanceof String ? (String) msg.obj : null);
            return;
        }
        S response = null;
        // A failed instance creation, a parse exception or a wrong cast all leave response null,
        // which counts as a technical failure below.
        try {
            response = (S) ServiceUtils.parseJsonIntoObject((String) msg.obj, responseClass.newInstance());
        } catch (ReflectiveOperationException | RuntimeException e) {
            // An unreadable answer is a technical failure.
        }
        boolean succesTechnique = response != null && response.getReponseWS() != null;
        BaseActivity activity = DataManager.getInstance().getAccueilActivity();
        // Short-circuit: with no technical success or no home activity, handleWsResponse is never
        // called and succesMetier is false.
        boolean succesMetier = succesTechnique && activity != null
                && AppUtils2.handleWsResponse(response.getReponseWS(), activity);
        // Always called for a 200 reply, even with a null response, so overrides must allow for
        // that.
        actionsSpecifiques(response, succesTechnique, succesMetier);
    }

    /**
     * What the screen does with the answer; nothing by default.
     */
    protected void actionsSpecifiques(S response, boolean succesTechnique, boolean succesMetier) {
    }

    /**
     * 100: client error, 110/120: service unavailable, 130: service bundle unavailable; other
     * codes show the generic service error.
     */
    protected void traiterErreurDefaut(int codeErreur, String contenuErreur) {
        BaseActivity activity = DataManager.getInstance().getAccueilActivity();
        // Without the home activity there is nowhere to show the message, so the error passes
        // silently.
        if (activity == null) {
            return;
        }
        int message;
        switch (codeErreur) {
            case 100:
                message = R.string.form_code_erreur_client;
                break;
            case 110:
            case 120:
                message = R.string.service_indisponible;
                break;
            case 130:
                message = R.string.bouquet_service_indisponible;
                break;
            // E.g. code 404 lands here and shows connexion_errorService.
            default:
                message = R.string.connexion_errorService;
                break;
        }
        UtilsMetier.afficheAnnonce(activity, activity.getString(message));
    }
}
