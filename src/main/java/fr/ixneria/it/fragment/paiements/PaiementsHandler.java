/*
 * Receives web-service replies for payments: mode 0 handles the payment list reply and any other
 * mode handles the payment detail reply. Each branch first dismisses the progress indicator. On
 * status 200 it parses message.obj as a string, passes the return code and list to
 * PaiementsHelper.traiterPaiements, then calls DataManager.traiterCodeRetour. Any other status
 * shows an error dialog.
 */
package fr.ixneria.it.fragment.paiements;

import android.os.Handler;
import android.os.Message;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.metier.ServiceUtils;

public final class PaiementsHandler extends Handler {

    public final int mode;

    public final PaiementsHelper fragment;

    public PaiementsHandler(PaiementsHelper helper, int i) {
        this.mode = i;
        this.fragment = helper;
    }

    @Override
    public final void handleMessage(Message message) {
        // mode is fixed at construction, so each handler instance serves one kind of request.
        switch (mode) {
            case 0:
                DataManager.instance.currentActivity.dismissProgress();
                if (200 == message.what) {
                    PaiementsAllEO paiementsAllEO = ServiceUtils.parserPaiements((String) message.obj);
                    PaiementsHelper.traiterPaiements(fragment, paiementsAllEO.getCodeRetourPaiement(), paiementsAllEO.getPaiements(),
                            false);
                    // For list replies, the detail return code is passed on here, apart from the
                    // payment return code used above.
                    DataManager.traiterCodeRetour(paiementsAllEO.getCodeRetourDetail());
                } else {
                    ServiceUtils.showConfirmDialog(DataManager.instance.currentActivity,
                            null, DataManager.instance.currentActivity.getString(2131951792));
                }
                return;
            default:
                DataManager.instance.currentActivity.dismissProgress();
                if (200 == message.what) {
                    DetailPaiementEO detailPaiementEO = ServiceUtils.parserDetailPaiements((String) message.obj);
                    PaiementsHelper.traiterPaiements(fragment, detailPaiementEO.getCodeRetourWS().getCode(), detailPaiementEO.getDetailPaiements(),
                            true);
                    DataManager.traiterCodeRetour(detailPaiementEO.getCodeRetourWS().getCode());
                } else {
                    ServiceUtils.showConfirmDialog(DataManager.instance.currentActivity,
                            null, DataManager.instance.currentActivity.getString(2131951792));
                }
        }
    }
}
