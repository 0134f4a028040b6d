/*
 * Turns a web service report (ReponseWSTO) into navigation and banners. traiterRetourWS checks the
 * technical code first and then the business code. Depending on the result, it navigates through
 * FactoryFragmentSwitcher and shows a banner through BandeauManager. afficherErreurBandeau and
 * traiterRetourTechniqueBandeau are shorter error paths that callers use directly. Screen names
 * are names of Constante.Ecran constants, resolved with valueOf.
 */
package fr.ixneria.it.tools;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import fr.ixneria.it.R;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;

/**
 * Traitement des comptes rendus des services pour les écrans hébergés par ActionBarFragmentActivity :
 * bandeau et écran de redirection, comme AppUtils2.handleWsResponse le fait pour BaseActivity.
 */
public final class RetourWSUtils {

    private static final String CODE_OK = "00";

    private RetourWSUtils() {
    }

    /** @return vrai si le code technique du service est 00 */
    public static boolean testReponseWSOKTechnique(ReponseWSTO reponseWS) {
        return reponseWS != null && reponseWS.getCodeRetourWS() != null
                && CODE_OK.equals(reponseWS.getCodeRetourWS().getCode());
    }

    /** @return vrai si le code métier est 00 ou 02 (succès avec confirmation d'unicité) */
    public static boolean testReponseWSOKMetier(ReponseWSTO reponseWS) {
        return AppUtils2.isSuccessResponse(reponseWS);
    }

    /**
     * Traite le compte rendu d'un service : en échec, navigation vers l'écran de redirection (écran
     * courant par défaut) et bandeau d'alerte ; en succès, bandeau du code métier si un écran de
     * redirection est donné.
     *
     * @param args arguments passés à l'écran de redirection
     * @return vrai si le service a abouti (codes technique et métier OK)
     */
    public static boolean traiterRetourWS(ReponseWSTO reponseWS, Activity activity, Bundle args) {
        String message = activity.getString(R.string.connexion_errorService);
        // A missing report or a missing code returns false with no banner and no navigation.
        if (reponseWS == null || reponseWS.getCodeRetourWS() == null) {
            return false;
        }
        if (!TextUtils.isEmpty(reponseWS.getCodeRetourWS().getLibelle())) {
            message = reponseWS.getCodeRetourWS().getLibelle();
        }
        if (!testReponseWSOKTechnique(reponseWS)) {
            // With no redirection screen given, the user stays on the current screen (ECR_COURANT)
            // and still sees the alert.
            String ecran = TextUtils.isEmpty(reponseWS.getEcranRedirection())
                    ? Constante.Ecran.ECR_COURANT.name() : reponseWS.getEcranRedirection();
            afficherErreurBandeau(ecran, activity, message, args);
            return false;
        }
        // Banner type: a failure gives ALERTE, a success with business code "02" gives
        // CONFIRMATION_UNICITE_MAIL, and any other success, such as "00", gives CONFIRMATION.
        boolean succes = testReponseWSOKMetier(reponseWS);
        Constante.TYPE_BANDEAU type = !succes ? Constante.TYPE_BANDEAU.ALERTE
                : "02".equals(reponseWS.getCodeRetourMetier().getCode())
                ? Constante.TYPE_BANDEAU.CONFIRMATION_UNICITE_MAIL : Constante.TYPE_BANDEAU.CONFIRMATION;
        // Navigation and the banner happen only when a redirection screen is named and it is not
        // ECR_AUCUN. Otherwise a business failure returns false with nothing shown, and the caller
        // has to handle it.
        if (!TextUtils.isEmpty(reponseWS.getEcranRedirection())
                && !Constante.Ecran.ECR_AUCUN.name().equals(reponseWS.getEcranRedirection())) {
            naviguer(reponseWS.getEcranRedirection(), args);
            if (reponseWS.getCodeRetourMetier() != null) {
                BandeauManager.getInstance().afficherBandeau(type, reponseWS.getCodeRetourMetier().getLibelle(),
                        reponseWS.getBoutonsBandeau(), reponseWS.getSujetContenu());
            }
            if (!TextUtils.isEmpty(reponseWS.getTagNavigation())) {
                AppUtils2.trackScreen(activity, reponseWS.getTagNavigation());
            }
        }
        // The result reflects the business outcome only; the technical code is known to be 00 at
        // this point.
        return succes;
    }

    /** Navigue vers l'écran nommé (Constante.Ecran) puis affiche le message dans un bandeau d'alerte. */
    public static void afficherErreurBandeau(String ecran, Activity activity, String message) {
        // This public overload passes no arguments to the target screen.
        afficherErreurBandeau(ecran, activity, message, null);
    }

    private static void afficherErreurBandeau(String ecran, Activity activity, String message, Bundle args) {
        naviguer(ecran, args);
        // A null or empty message falls back to the generic service error text.
        BandeauManager.getInstance().afficherBandeau(Constante.TYPE_BANDEAU.ALERTE,
                TextUtils.isEmpty(message) ? activity.getString(R.string.connexion_errorService) : message);
    }

    /**
     * Affiche un bandeau d'alerte si le code technique n'est pas 00.
     *
     * @return vrai si le code est 00
     */
    public static boolean traiterRetourTechniqueBandeau(CodeLibelleTO codeLibelle, Activity activity) {
        // Unlike traiterRetourWS, this method never navigates. A null code counts as a failure and
        // shows the generic text.
        if (codeLibelle != null && CODE_OK.equals(codeLibelle.getCode())) {
            return true;
        }
        String message = codeLibelle == null || TextUtils.isEmpty(codeLibelle.getLibelle())
                ? activity.getString(R.string.connexion_errorService) : codeLibelle.getLibelle();
        BandeauManager.getInstance().afficherBandeau(Constante.TYPE_BANDEAU.ALERTE, message);
        return false;
    }

    private static void naviguer(String ecran, Bundle args) {
        // valueOf throws IllegalArgumentException for a name that is not a Constante.Ecran
        // constant, and NullPointerException for null, so ecran must be an exact constant name.
        FactoryFragmentSwitcher.getInstance().navigationEcran(Constante.Ecran.valueOf(ecran), args);
    }
}
