/*
 * Generic row click that holds its owner, its item, its position and a kind; only kind 1 acts, and
 * any other kind is ignored. For a monthly statement, the fragment's current statement and page
 * number are set before the PDF request is sent, so the fragment's callback can find them when the
 * answer arrives.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.view.View;

import fr.ixneria.it.entityro.request.ReleveMensuelPdfRequest;
import fr.ixneria.it.entityto.ReleveMensuelTO;
import fr.ixneria.it.fragment.paiements.RelevesMensuelsFragment;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;

/**
 * Click on one row of a list, chosen by kind. Kind 1: a monthly statement row of
 * RelevesMensuelsFragment, which becomes the current statement and whose PDF is asked for; the
 * fragment's callback shows it and marks the row as seen.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int index;
    public final int kind;

    public ItemClickAction(Object target, Object item, int index, int kind) {
        this.target = target;
        this.item = item;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            RelevesMensuelsFragment fragment = (RelevesMensuelsFragment) target;
            ReleveMensuelTO releve = (ReleveMensuelTO) item;
            fragment.releveCourant = releve;
            fragment.pageNumero = index;
            // The request is keyed by the statement's title date, and its answer goes to
            // fragment.callback.
            ServiceCalls.sendRequest(true, new ReleveMensuelPdfRequest(releve.getDateTitreReleve()),
                    ApiOperation.PAIEMENTS_RELEVES_MENSUELS_PDF, fragment.callback, fragment);
        }
    }
}
