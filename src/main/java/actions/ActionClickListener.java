package actions;

import android.os.Bundle;
import android.view.View;

import app.enummap.Navigator;
import app.ui.BaseActivity;

import belnevo.AttestationFragment;
import belnevo.BeneficiaryListFragment;
import belnevo.DocumentUploadFragment;
import belnevo.ParentFormFragment;

import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementEligibiliteSecondParentRequest;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.ScreenTag;

/**
 * Footer button of the double attachment request screens; kind chooses the screen, and target
 * must be that screen. 1: the sworn statement sends the request, 2: the second parent's form asks
 * for his eligibility, 5: the proof of one child is kept and the next child's, or the statement,
 * is shown.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AttestationFragment fragment = (AttestationFragment) this.target;
                fragment.setValidateEnabled(false);
                ((BaseActivity) fragment.requireActivity()).showProgress();
                ServiceCalls.sendRequest(true, DocumentUploadFragment.request, ApiOperation.PROFIL_DOUBLE_RATTACHEMENT,
                        fragment.presenter, fragment);
                return;
            }
            case 2: {
                ParentFormFragment fragment = (ParentFormFragment) this.target;
                DemandeDoubleRattachementEligibiliteSecondParentRequest request =
                        new DemandeDoubleRattachementEligibiliteSecondParentRequest();
                request.setNirSecondParent(fragment.nirField.getSaisie());
                ((BaseActivity) fragment.requireActivity()).showProgress();
                ServiceCalls.sendRequest(true, request, ApiOperation.PROFIL_DOUBLE_RATTACHEMENT_ELIGIBILITE,
                        fragment.fieldWatcher, fragment);
                return;
            }
            default: {
                DocumentUploadFragment fragment = (DocumentUploadFragment) this.target;
                Object document = fragment.documentPicker.getDocumentIMG() != null
                        ? fragment.documentPicker.getDocumentIMG() : fragment.documentPicker.getDocumentPDF();
                DocumentUploadFragment.uploadedFiles.add(document);
                if (fragment.currentIndex < BeneficiaryListFragment.beneficiaries.size() - 1) {
                    Bundle args = new Bundle();
                    args.putInt("currentEnfant", fragment.currentIndex + 1);
                    Navigator.getInstance().navigate(ScreenTag.DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG, args);
                } else {
                    Navigator.getInstance().navigate(ScreenTag.DOUBLERATTACHEMENTATTESTATIONHONNEUR_TAG, null);
                }
            }
        }
    }
}
