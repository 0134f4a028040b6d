/*
 * Builds the Handler that receives the result of a generic HTML file request. It reads the HTTP
 * status from what and the JSON body from obj. It always hides the progress bar first. It then
 * either parses the body and asks the shared fragment switcher to display the HTML, or shows a
 * "service unavailable" alert.
 */
package fr.ixneria.it.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.HttpURLConnection;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.UtilsMetier;

/**
 * Outils des écrans d'accueil mobile.
 */
public final class UtilsAccueilMobile {

    private UtilsAccueilMobile() {
    }

    /**
     * Handler de réception d'un message HTML générique (ServiceCnam.recupererFichierHtmlGenerique) :
     * affiche le fichier reçu, ou une alerte « service indisponible ».
     */
    public static Handler createHandlerMessage(final Activity activity) {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends
        // the message.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Done before any branch, so the progress bar goes away whatever the outcome.
                if (activity instanceof ActionBarFragmentActivity) {
                    ((ActionBarFragmentActivity) activity).hideProgressBar();
                }
                if (msg.what == HttpURLConnection.HTTP_OK) {
                    // On 200, obj must be a String. If parsing gives null, nothing is displayed
                    // and no alert appears either.
                    FichierHTMLResponse reponse = ParseJson.parseJsonToObject((String) msg.obj, FichierHTMLResponse.class);
                    if (reponse != null) {
                        FactoryFragmentSwitcher.getInstance().afficherFichierHTMLSansStringFormat(reponse.getFichierHtml());
                    }
                } else if (activity != null) {
                    UtilsMetier.afficheAlertDialogOK(activity, null, activity.getString(R.string.service_indisponible), null);
                }
            }
        };
    }
}
