/*
 * Handles the reply to the AuthentificationRenforceeRequest sent for IbanConfirmFragment, and
 * hides the host's progress indicator for every message it processes. On success it forwards the
 * IBAN data, together with the returned token and signature, to the confirmation screen. On
 * failure it sends the business error label to the OTP or Vitale error display of the same
 * fragment. It also records in retryPending whether a new code attempt is expected.
 */
package app.coordonnees;

import android.os.Bundle;
import android.os.Message;

import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeRequest;
import fr.ixneria.it.entityro.profil.AuthentificationRenforceeResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;

import app.ui.message.WsResponseHandler;

import fr.ixneria.it.tools.ScreenTag;

public final class AuthResultCallback extends WsResponseHandler {
    public final IbanConfirmFragment fragment;

    public AuthResultCallback(IbanConfirmFragment ibanConfirmFragment) {
        super(AuthentificationRenforceeRequest.class, AuthentificationRenforceeResponse.class);
        this.fragment = ibanConfirmFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Progress is dismissed for every message, whatever the outcome of the response.
        this.fragment.host.dismissProgress();
    }

    @Override
    public final void onResponse(ReponseWSResponse reponseWSResponse, boolean z, boolean z2) {
        AuthentificationRenforceeResponse authenticationResponse = (AuthentificationRenforceeResponse) reponseWSResponse;
        // The reply counts as a success only when both flags are true. The bundle reuses the keys
        // IbanConfirmFragment.onViewCreated reads, and adds Token and Signature from the reply.
        if (z && z2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("InfosModificationIbanTo", this.fragment.ibanInfos);
            bundle.putString("IbanSaisie", this.fragment.ibanInput);
            bundle.putBoolean("IsCompteJoint", this.fragment.isJointAccount.booleanValue());
            bundle.putString("Token", authenticationResponse.getToken());
            bundle.putString("Signature", authenticationResponse.getSignature());
            this.fragment.dataService.navigate(ScreenTag.MODIFIER_COORD_BANCAIRE_CONFIRMATION_TAG, bundle);
            this.fragment.retryPending = false;
            return;
        }
        fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeResponse.AuthentificationRenforceeResultatType codeRetourMetier = authenticationResponse.getCodeRetourMetier();
        String libelle = authenticationResponse.getReponseWS().getCodeRetourMetier().getLibelle();
        // The error label comes from the ReponseWS wrapper and is passed unchanged to whichever
        // error display the code selects.
        switch (codeRetourMetier) {
            case KO_OTP:
            case KO_OTP_TIMEOUT:
                this.fragment.showOtpError(libelle);
                // retryPending becomes true only on the two OTP failures; KO_VITALE leaves it as
                // it was.
                this.fragment.retryPending = true;
                return;
            case KO_VITALE:
                this.fragment.showVitaleError(libelle);
                return;
            // Any other business code returns without showing an error or changing retryPending.
            default:
                return;
        }
    }
}
