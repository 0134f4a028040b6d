/*
 * Bundles an EtatCivilRequest and a NbreMessagesNonLusRequest so both go out in one request.
 */
package fr.ixneria.it.entityro.request;

import android.content.Context;

/**
 * Requete de connexion : l'etat civil et le nombre de messages non lus demandes ensemble.
 */
public class ConnexionRequest extends BaseRequest {

    /**
     * There are no setters or getters, so both sub-requests are fixed by the constructor and can
     * be read only through reflection.
     */
    private EtatCivilRequest etatCivil;

    private NbreMessagesNonLusRequest nbreMessagesNonLus;

    public ConnexionRequest(final Context pContext, final EtatCivilRequest pEtatCivil,
            final NbreMessagesNonLusRequest pNbreMessagesNonLus) {
        this.etatCivil = pEtatCivil;
        this.nbreMessagesNonLus = pNbreMessagesNonLus;
    }
}
