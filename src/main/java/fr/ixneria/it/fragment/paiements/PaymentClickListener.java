/*
 * One dialog button listener that plays one of three roles, chosen by the constructor and held in
 * kind. Each public constructor fills only the fields its role needs and leaves the others null;
 * onClick switches on kind and reads just those fields. Role 0 sorts the payments, stores them in
 * DataManager and refreshes the list fragment; role 1 goes back on the activity; role 2 opens a
 * map view.
 */
package fr.ixneria.it.fragment.paiements;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import comparators.BeneficiaireComparator;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.tools.Constante;

/**
 * Positive button of the payment dialogs: leaves the screen when the payments could not be read,
 * shows the payments after their warning message, or opens the map towards an address.
 */
public final class PaymentClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 shows the payments, 1 closes the screen, 2 opens the map.
     */
    private final int kind;
    private final Activity activity;
    private final PaiementListFragment listFragment;
    private final PaiementsAllEO paiementsAllEO;
    private final String destination;

    /** The payments could not be read: the button closes the screen. */
    public PaymentClickListener(Activity activity) {
        this(1, activity, null, null, null);
    }

    /** The payments came with a message: the button shows them. */
    public PaymentClickListener(int kind, PaiementListFragment listFragment, PaiementsAllEO paiementsAllEO) {
        // Given 0, this sets the list fragment and payments that case 0 reads; the activity stays
        // null.
        this(kind, null, listFragment, paiementsAllEO, null);
    }

    /** The button opens the map towards the given address. */
    public PaymentClickListener(Activity activity, String destination) {
        this(2, activity, null, null, destination);
    }

    private PaymentClickListener(int kind, Activity activity, PaiementListFragment listFragment,
                                 PaiementsAllEO paiementsAllEO, String destination) {
        this.kind = kind;
        this.activity = activity;
        this.listFragment = listFragment;
        this.paiementsAllEO = paiementsAllEO;
        this.destination = destination;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Same steps as a reply without a message: sorted, stored, then listed.
                List paiements = paiementsAllEO.getPaiements();
                Collections.sort(paiements, new BeneficiaireComparator(10));
                DataManager.setPaiements(paiements);
                // refreshList comes before chargerDonnees, both after the sorted list is stored in
                // DataManager.
                listFragment.refreshList();
                listFragment.chargerDonnees();
                break;
            case 1:
                activity.onBackPressed();
                break;
            // Reached by kind 2 and by any other value not handled above.
            default:
                // The destination is appended as given after the two constant URI parts.
                Uri uri = Uri.parse(Constante.URI_MAP_DEBUT + Constante.URI_MAP_MILIEU + destination);
                // ACTION_VIEW lets the system pick an app that handles the built URI.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
}
