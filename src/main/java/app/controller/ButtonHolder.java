/*
 * submit records the pressed button, shows progress and sends the request through ServiceCalls
 * with a mode 19 ResponseHandler that gets this holder.
 */
package app.controller;

import android.view.View;
import android.widget.Button;

import app.attestation.ResponseHandler;
import app.ui.BaseActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.AttestationDroitRequest;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;

/**
 * Sends the rights certificate request prepared in DataManager.demandes.attestationDroit. The
 * button that started it is kept, so that the answer (ResponseHandler mode 19) makes it
 * clickable again.
 */
public final class ButtonHolder {
    public final BaseActivity activity;
    public View view;
    /** The ACS certificate (attestationtpiacs) is asked for instead of the rights certificate. */
    public boolean acs;

    public ButtonHolder(BaseActivity activity) {
        this.activity = activity;
    }

    public void submit(Button button) {
        // Set before the request goes out, so the holder carries the button by the time the
        // handler runs.
        this.view = button;
        activity.showProgress();
        // acs only picks the operation; the request body is built from the same attestationDroit
        // data either way.
        ServiceCalls.sendRequest(true, new AttestationDroitRequest(DataManager.INSTANCE.demandes.attestationDroit), acs ? ApiOperation.EVVOVEX_ATTESTATION_TPIACS : ApiOperation.EVVOVEX_ATTESTATION_DROIT,
                new ResponseHandler(19, this), activity);
    }
}
