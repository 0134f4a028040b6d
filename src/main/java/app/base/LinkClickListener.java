/*
 * Runs one of five CguFragment actions, picked by the action code given at construction. Code 0,
 * code 3 and any other value open a configured URL through the fragment's presenter. Codes 1 and 2
 * send a FICHIER_HTML request for a named info page, show the activity's progress indicator, and
 * have the answer delivered to one of the fragment's two callbacks.
 */
package app.base;

import android.view.View;

import app.enummap.Navigator;
import network.RequestDispatcher;
import fr.ixneria.it.entityro.request.FichierHTMLRequest;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.InfoPage;

public final class LinkClickListener implements View.OnClickListener {
    public final int action;
    public final CguFragment owner;

    public LinkClickListener(CguFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                Navigator presenter = this.owner.presenter;
                ConfigKey url_cgu = ConfigKey.url_cgu;
                presenter.openUrl(url_cgu);
                break;
            case 1:
                CguFragment owner = this.owner;
                ApiOperation apiOperation = ApiOperation.FICHIER_HTML;
                String url = InfoPage.LICENCES_ANDROID.name();
                FichierHTMLRequest request = new FichierHTMLRequest();
                // The page type sent is the enum constant's name, LICENCES_ANDROID, so renaming
                // that constant changes the request.
                request.setTypeFichierHtml(url);
                RequestDispatcher.send(false, apiOperation, request, owner.cguHtmlCallback, FichierHTMLResponse.class);
                owner.activity.showProgress();
                break;
            case 2:
                owner = this.owner;
                apiOperation = ApiOperation.FICHIER_HTML;
                url = InfoPage.AIDE_ACCESSIBILITE.name();
                request = new FichierHTMLRequest();
                request.setTypeFichierHtml(url);
                // This is the same request as code 1, but for the AIDE_ACCESSIBILITE page, and it
                // is answered through privacyHtmlCallback.
                RequestDispatcher.send(false, apiOperation, request, owner.privacyHtmlCallback, FichierHTMLResponse.class);
                owner.activity.showProgress();
                break;
            case 3:
                presenter = this.owner.presenter;
                ConfigKey url_reco_securite = ConfigKey.url_reco_securite;
                presenter.openUrl(url_reco_securite);
                break;
            // Every code above 3, and every negative code, opens the url_didacticiel address.
            default:
                presenter = this.owner.presenter;
                ConfigKey url_didacticiel = ConfigKey.url_didacticiel;
                presenter.openUrl(url_didacticiel);
        }

    }
}
