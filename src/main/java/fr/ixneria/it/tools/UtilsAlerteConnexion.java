/*
 * Stores in shared preferences when the email campaign was last shown to the connected insured
 * person. The date is kept as formatted text under a key built from a resource string and the
 * person's NIR. Without a context or an identification the call does nothing.
 */
package fr.ixneria.it.tools;

import android.content.Context;

import java.util.Date;

import app.date.DateUtils;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;

/**
 * Mémorisation des alertes affichées à la connexion.
 */
public final class UtilsAlerteConnexion {

    private UtilsAlerteConnexion() {
    }

    /**
     * Mémorise la date d'affichage de la campagne email pour l'assuré connecté (clé suffixée de son
     * NIR), relue à la connexion suivante.
     */
    public static void majDateCampagneEmail(Context context) {
        final IdentificationTO identification = DataManager.getIdentification();
        if (context != null && identification != null) {
            // Suffixing the NIR gives each person on the device a separate entry. commit writes
            // synchronously, so the value is stored when the call returns.
            final String key = context.getString(2131953885) + "_" + identification.getNirOD();
            context.getSharedPreferences(context.getString(2131953776), 0).edit()
                    .putString(key, DateUtils.format("dd-MMMM-yyyy HH:mm:ss", new Date())).commit();
        }
    }
}
