/*
 * Wraps Gson for the web-service JSON and converts dates between the JSON and screen formats. Each
 * call builds a new Gson. The typed readers all go through the Class overload and so return null
 * on bad JSON, while the date converters only slice text by position.
 */
package fr.ixneria.it.metier;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entityeo.ListeDetailsGaamGlobalEO;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.entityto.AccessTokenTO;
import fr.ixneria.it.erreur.Erreur;

/**
 * Conversions entre les objets de l'application et le JSON des web services. Les dates y sont
 * au format yyyyMMdd ; a l'ecran elles sont au format dd/MM/yyyy.
 */
public final class ParseJson {

    private static final String TAG = "ParseJson";

    private ParseJson() {
    }

    /**
     * Lit le JSON dans un nouvel objet de la classe de pObjet ; en cas d'erreur de lecture,
     * pObjet est rendu tel quel.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseJsonToObject(final String pJson, final T pObjet) {
        try {
            // The target type is the runtime class of pObjet, so pObjet must not be null and a
            // subclass instance yields that subclass; Gson itself yields null for null or empty
            // input, and that null is returned rather than pObjet.
            return (T) new Gson().fromJson(pJson, pObjet.getClass());
        } catch (JsonParseException e) {
            Log.e(TAG, "parseJsonToObject", e);
            return pObjet;
        }
    }

    /** Lit le JSON dans un objet de la classe donnee ; null en cas d'erreur de lecture. */
    public static <T> T parseJsonToObject(final String pJson, final Class<T> pClasse) {
        try {
            return new Gson().fromJson(pJson, pClasse);
        } catch (JsonParseException e) {
            Log.e(TAG, "parseJsonToObject", e);
            return null;
        }
    }

    /**
     * This and the four typed readers below use the Class overload, so callers must handle a null
     * result.
     */
    public static Erreur parseJsonToErreur(final String pJson) {
        return parseJsonToObject(pJson, Erreur.class);
    }

    public static AccessTokenTO parseJsontoAccessToken(final String pJson) {
        return parseJsonToObject(pJson, AccessTokenTO.class);
    }

    public static ListeDetailsGaamGlobalEO parseJsontoListeDetailsGaam(final String pJson) {
        return parseJsonToObject(pJson, ListeDetailsGaamGlobalEO.class);
    }

    public static DetailPaiementEO parseJsontoDetailPaiement(final String pJson) {
        return parseJsonToObject(pJson, DetailPaiementEO.class);
    }

    public static PaiementsAllEO parseJsontoDernierPaiement(final String pJson) {
        return parseJsonToObject(pJson, PaiementsAllEO.class);
    }

    /**
     * Ecrit l'objet en JSON ; en cas d'erreur le message 100 est envoye au handler et null est
     * rendu.
     */
    public static String parseObjectToJson(final Object pObjet, final Handler pHandler) {
        try {
            return new Gson().toJson(pObjet);
        } catch (JsonParseException e) {
            Log.e(TAG, "parseObjectToJson", e);
            // With no handler the failure shows only in the log and the null result.
            if (pHandler != null) {
                pHandler.sendMessage(pHandler.obtainMessage(100, 0, 0));
            }
            return null;
        }
    }

    /** yyyyMMdd vers dd/MM/yyyy ; "" si la date n'a pas 8 caracteres. */
    public static String convertDateToNormal(final String pDate) {
        if (pDate == null || pDate.length() != 8) {
            return "";
        }
        // Slices by position without checking digits: "12345678" becomes "78/56/1234".
        return pDate.substring(6, 8) + "/" + pDate.substring(4, 6) + "/" + pDate.substring(0, 4);
    }

    /** dd/MM/yyyy vers yyyyMMdd ; "" si la date n'a pas 10 caracteres. */
    public static String convertDateToJson(final String pDate) {
        if (pDate == null || pDate.length() != 10) {
            return "";
        }
        // The reverse slice: "78/56/1234" becomes "12345678", skipping the separators at indexes 2
        // and 5.
        return pDate.substring(6, 10) + pDate.substring(3, 5) + pDate.substring(0, 2);
    }
}
