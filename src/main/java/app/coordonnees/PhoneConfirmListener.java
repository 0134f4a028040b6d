/*
 * Confirmation handler for a phone change. On click it builds a ModifierCoordonneesTO from the
 * fixed and mobile numbers captured at construction, shows the activity's progress indicator and
 * starts the update through ServiceCalls with the fragment's changeListener, then cancels the
 * dialog. Both numbers carry the same voice and SMS authorisations.
 */
package app.coordonnees;

import android.content.DialogInterface;

import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.metier.ServiceCalls;
import app.ui.BaseActivity;

/** Listener de confirmation modification des coordonnées téléphoniques */
public final class PhoneConfirmListener implements DialogInterface.OnClickListener {

    public final String telephoneFixe;
    public final String telephoneMobile;

    public final PhoneEditFragment fragment;

    public PhoneConfirmListener(PhoneEditFragment fragment, String telephoneFixe, String telephoneMobile) {
        this.fragment = fragment;
        this.telephoneFixe = telephoneFixe;
        this.telephoneMobile = telephoneMobile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ModifierCoordonneesTO modifierCoordonneeTO = new ModifierCoordonneesTO();

        // Téléphone fixe
        modifierCoordonneeTO.setTelephoneFixe(telephone(this.telephoneFixe));

        // Téléphone portable
        modifierCoordonneeTO.setTelephoneMobile(telephone(this.telephoneMobile));

        ((BaseActivity) fragment.requireActivity()).showProgress();
        fragment.getActivity();
        ServiceCalls.updateContactInfo(modifierCoordonneeTO, fragment.changeListener, fragment);
        // Cancelling comes after the call is started, so the request is already sent when the
        // dialog closes.
        dialog.cancel();
    }

    /** A number with the voice and SMS authorisations of the screen's two switches. */
    private TelephoneTO telephone(String numero) {
        TelephoneTO telephone = new TelephoneTO();
        telephone.setNumero(numero);
        // The switches are read at click time, so any change made while the dialog was open is
        // included.
        telephone.setAutorisationVoix(fragment.formViews.voixSwitch.getItemSelected());
        telephone.setAutorisationSMS(fragment.formViews.smsSwitch.getItemSelected());
        return telephone;
    }

}
