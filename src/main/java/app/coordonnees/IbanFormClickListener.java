/*
 * Reacts to clicks on IbanConfirmationFragment's controls using state the fragment already holds.
 * The send path builds a ModifierCoordonneesBancairesRequest from the current identification and
 * the fragment's modification info, token and signature, then sends it encoded so the reply
 * reaches the fragment's progressListener.
 */
package app.coordonnees;

import android.view.View;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.profil.ModifierCoordonneesBancairesRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;

public final class IbanFormClickListener implements View.OnClickListener {
    // 0: send the IBAN modification request, otherwise: refresh the confirm button state
    public final int action;
    public final IbanConfirmationFragment fragment;

    public IbanFormClickListener(IbanConfirmationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                IbanConfirmationFragment f = this.fragment;
                ModifierCoordonneesBancairesRequest request = new ModifierCoordonneesBancairesRequest();
                request.setIdentification(DataManager.getIdentification());
                request.setInfosModificationIban(f.infosModification);
                request.setToken(f.token);
                request.setSignature(f.signature);
                // Progress is shown before the request is sent, so it is up while the call is
                // pending.
                f.callbacks.showProgress();
                ServiceCalls.sendRequestEncoded(
                    true,
                    request,
                    ApiOperation.PROFIL_MODIFIER_COORDONNEES_BANCAIRES,
                    f.progressListener,
                    f,
                    Encoding.DEFAULT);
                return;
            }
            default: {
                IbanConfirmationFragment f = this.fragment;
                // The checked flag is read at click time, so the button follows each toggle of the
                // radio.
                boolean nextEnabled = f.compteTypeRadio.checked;
                f.confirmButton.setEnabled(nextEnabled);
                return;
            }
        }
    }
}
