/*
 * Dialog click handler that stores a freshly loaded payment list in the session, then opens the
 * payment list screen. It passes the helper's relevesMensuelsSelected flag as the
 * selectRelevesMensuels argument, which AbstractPaiementsFragment reads.
 */
package fr.ixneria.it.fragment.paiements;

import android.content.DialogInterface;
import android.os.Bundle;

import comparators.BeneficiaireComparator;
import app.enummap.Navigator;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.tools.ScreenTag;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class PaiementsClickListener implements DialogInterface.OnClickListener {

    public final List paiements;

    public final PaiementsHelper fragment;

    public final boolean avecDetail;

    public PaiementsClickListener(PaiementsHelper paiementsHelper, List list, boolean bool) {
        this.fragment = paiementsHelper;
        this.paiements = list;
        this.avecDetail = bool;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Sorts the shared list in place before storing it, so DataManager holds the sorted order.
        Collections.sort(this.paiements, new BeneficiaireComparator(10));
        DataManager.setGenericPaiements(this.paiements);
        DataManager.getSession().setPaiementsCharges(true);
        if (avecDetail) {
            // With avecDetail, each element is cast to DetailPaiementFormateTO and keyed by its
            // payment identifier. A duplicate identifier keeps the last element.
            HashMap hashMap = new HashMap();
            for (PaiementTO paiementTO : (List<PaiementTO>) this.paiements) {
                hashMap.put(paiementTO.getIdentifiantPaiement(), (DetailPaiementFormateTO) paiementTO);
            }
            DataManager.getSession().setDetailsPaiements(hashMap);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectRelevesMensuels", fragment.relevesMensuelsSelected);

        Navigator.getInstance().naviguer(ScreenTag.LISTE_PAIEMENTS_TAG, bundle);
    }
}
