/*
 * Handles the positive button of the password confirmation dialog by packing the two entries into
 * a three-element modification request and sending it. Each element pairs a type string from
 * resources with a value, and the third value is fixed at "false". The request is sent under
 * ApiOperation.PROFIL_MAJ_INFORMATION, and the fragment's requestCallback receives the reply.
 */
package app.coordonnees;

import android.content.DialogInterface;

import app.ui.BaseActivity;

import fr.ixneria.it.entityro.request.ModifieInformationRequest;
import fr.ixneria.it.entityto.DemandeModificationElementTO;
import fr.ixneria.it.entityto.DemandeModificationTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ApiOperation;

public final class SaveConfirmListener implements DialogInterface.OnClickListener {
    public final ButtonClickListener owner;
    /**
     * Holds the fieldOne text, which ButtonClickListener passes first; confirmValue holds the
     * fieldTwo text.
     */
    public final String newValue;
    public final String confirmValue;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DemandeModificationElementTO element1 = new DemandeModificationElementTO();
        element1.setType(owner.fragment.getString(2131954466));
        element1.setValeur(newValue);
        DemandeModificationElementTO element2 = new DemandeModificationElementTO();
        element2.setType(owner.fragment.getString(2131954467));
        element2.setValeur(confirmValue);
        DemandeModificationElementTO element3 = new DemandeModificationElementTO();
        element3.setType(owner.fragment.getString(2131954468));
        element3.setValeur("false");
        DemandeModificationElementTO[] elements = {element1, element2, element3};
        // The wrapper gets its own resource type string and the three elements in the order built
        // above.
        DemandeModificationTO change = new DemandeModificationTO();
        change.setType(owner.fragment.getString(2131952890));
        change.setElements(elements);
        ((BaseActivity) owner.fragment.getActivity()).showProgress();
        // The return value of getActivity() is discarded; this call has no visible effect here.
        owner.fragment.getActivity();
        ModifieInformationRequest request = new ModifieInformationRequest();
        request.setIdentification(ServiceUtils.getIdentification());
        request.setDemandeModification(change);
        // The action is null; only the identification and the modification are set on the request.
        request.setAction(null);
        ServiceCalls.sendRequestEncoded(true, request, ApiOperation.PROFIL_MAJ_INFORMATION, owner.fragment.requestCallback, owner.fragment, Encoding.DEFAULT);
        // The dialog is cancelled only after the request has been handed to ServiceCalls.
        dialogInterface.cancel();
    }

    public SaveConfirmListener(ButtonClickListener buttonClickListener, String str, String str2) {
        this.owner = buttonClickListener;
        this.newValue = str;
        this.confirmValue = str2;
    }
}
