/*
 * Turns the return code of the payments service into an alert message and decides what follows the
 * reply. buildMessage is the single rule for the message; buildErrorMessage hands its arguments to
 * it unchanged. traiterPaiements calls buildMessage with fromNotifications false: with no message
 * the payments go straight to a PaiementsClickListener, otherwise a dialog shows the message and
 * that listener becomes its button action. trierListePaiements sorts a list in place with the same
 * comparator the payment list uses.
 */
package fr.ixneria.it.fragment.paiements;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import comparators.BeneficiaireComparator;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;

import java.util.Collections;
import java.util.List;

/**
 * Tâches de fond des paiements : message d'alerte tiré du code retour du service paiements, tri
 * des paiements, et suite donnée à la réponse du service (liste ou détails).
 */
public class PaiementsHelper extends Fragment {

    /** Passed on to the payment list screen: it opens on the monthly statements. */
    public boolean relevesMensuelsSelected;

    /**
     * Message d'alerte à afficher pour un retour du service paiements, null s'il n'y a rien à
     * signaler. "KO": the service failed; another code than "OK": a service of the bundle is down
     * (the notifications block is then missing when fromNotifications); "OK" with no payment: no
     * payment to show.
     */
    public static String buildMessage(Context context, String codeRetour, boolean listeVide, boolean fromNotifications) {
        // "KO" is checked first, so it gets its own message whatever the list holds.
        if ("KO".equals(codeRetour)) {
            return context.getString(R.string.erreur_paiement_ko);
        }
        // Any code other than "OK", null included, means a service was unavailable; e.g. code "X"
        // with payments and fromNotifications false gives bouquet_service_indisponible.
        if (!"OK".equals(codeRetour)) {
            return context.getString(listeVide || fromNotifications ? R.string.service_indisponible : R.string.bouquet_service_indisponible);
        }
        // Reached only with "OK": an empty list gives aucun_paiement, a filled one no message at
        // all.
        return listeVide ? context.getString(R.string.aucun_paiement) : null;
    }

    /** Same message, for the payment list screen. */
    public static String buildErrorMessage(Context context, String codeRetour, boolean listeVide, boolean fromNotifications) {
        return buildMessage(context, codeRetour, listeVide, fromNotifications);
    }

    /** Trie les paiements en place, comme la liste des paiements les affiche, et rend la liste. */
    public static List trierListePaiements(List paiements) {
        // A null list is returned as null without sorting.
        if (paiements != null) {
            Collections.sort(paiements, new BeneficiaireComparator(10));
        }
        return paiements;
    }

    /**
     * With nothing to report the payments are stored and the list opens; otherwise the message is
     * shown, and its button opens the payments that came back, if any.
     */
    public static void traiterPaiements(PaiementsHelper helper, String codeRetour, List paiements, boolean avecDetail) {
        Context context = DataManager.instance.currentActivity;
        // Null and empty lists count the same, so both take the empty-list messages.
        boolean listeVide = paiements == null || paiements.isEmpty();
        String message = buildMessage(context, codeRetour, listeVide, false);
        // With no payments the dialog button has no listener and only closes the dialog.
        DialogInterface.OnClickListener suite = listeVide ? null : new PaiementsClickListener(helper, paiements, avecDetail);
        // A null message needs code "OK" and a non-empty list, so suite is always set on this
        // branch.
        if (message == null) {
            suite.onClick(null, DialogInterface.BUTTON_POSITIVE);
        } else {
            // The button's label is the platform's own OK string.
            ServiceUtils.showDialogWithListener(context, null, context.getString(android.R.string.ok), message, suite);
        }
    }
}
