/*
 * Handles the two buttons of the DSH document screen; the action code passed to the constructor
 * picks the behaviour. Action 0 shows progress and asks the server for a help HTML page, whose
 * response goes to the fragment's dialogHelper. Any other action sends the validation request
 * built from the stored DSH notification and the insured's postal address and fund, with the
 * response going to navigationHandler.
 */
package dsh;

import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import app.ui.BaseActivity;

import android.view.View;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.dsh.ValiderDSHInvaliditeRequest;
import fr.ixneria.it.entityro.request.FichierHTMLRequest;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.MNPRNotificationDshInvaliditeTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.tools.InfoPage;

public final class DshValidateClickListener implements View.OnClickListener {
    /**
     * Value 0 requests the help page. Any other value, such as the 1 used by the confirm footer
     * button, sends the validation request.
     */
    public final int action;
    public final DshDocumentFragment target;

    public DshValidateClickListener(final DshDocumentFragment fragment, final int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public void onClick(final View view) {
        final DshDocumentFragment fragment;
        switch (this.action) {
            case 0:
                fragment = this.target;
                ((BaseActivity) fragment.requireActivity()).showProgress();
                // These enum names together tell the server which help file to return: a generic
                // HTML page in the requests section, of help type, for the DSH validation code.
                final String param1 = InfoPage.GENERIQUE.name();
                final String param2 = AppSection2.DEMANDES.getMValue();
                final String param3 = HelpSection.AIDE.name();
                final String param4 = DemandeType.VALIDER_DSH.name();
                final FichierHTMLRequest request = new FichierHTMLRequest();
                request.setTypeFichierHtml(param1);
                request.setCategorieMessage(param2);
                request.setTypeMessage(param3);
                request.setCodeMessage(param4);
                // dialogHelper is assigned in the fragment's onCreateView, and the cancel button
                // gets this listener later, in onViewCreated.
                ServiceCalls.sendRequest(true, request, ApiOperation.FICHIER_HTML, fragment.dialogHelper, fragment);
                return;
            default:
                final MNPRNotificationDshInvaliditeTO dshInvaliditeTO = DataManager.getDshNotification();
                fragment = this.target;
                // Without a stored notification, no request is sent. Navigation is reset, and an
                // alert banner reports that the service is unavailable.
                if (dshInvaliditeTO == null) {
                    Navigator.getInstance().reset();
                    AlertHolder.instance.addBandeau(new BandeauTO(DialogType.ALERTE, fragment.getString(R.string.ONDox_service_non_disponible), null, null));
                } else {
                    final ParentActivity activity = (ParentActivity) fragment.requireActivity();
                    activity.showProgress();
                    final ValiderDSHInvaliditeRequest request_ = new ValiderDSHInvaliditeRequest();
                    request_.setInfosDshParam(DataManager.getDshNotification());
                    request_.setAdresse(DataManager.getInsuredProfile().getAdressePostaleObjet());
                    request_.setCaisse(DataManager.getInsuredProfile().getInfosCaisse());
                    // The request is sent encoded, and its response is handled by the fragment's
                    // navigationHandler, which was created with that fragment.
                    ServiceCalls.sendRequestEncoded(true, request_, ApiOperation.EVVOVEX_VALIDER_DSH, fragment.navigationHandler, fragment, Encoding.DEFAULT);
                }
                return;
        }
    }
}
