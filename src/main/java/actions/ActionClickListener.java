/*
 * A click handler for the footer buttons of the double attachment flow, where one class serves
 * five screens picked by kind. The screens share state through static fields.
 * BeneficiaryListFragment.beneficiaries and ParentFormFragment.insuredInfo feed the request that
 * case 4 builds. Case 4 stores that request in DocumentUploadFragment.request, with a fresh
 * uploadedFiles list. The default case then adds one document per child, moving currentIndex from
 * 0 up to the last beneficiary, and case 1 sends the stored request. So case 4 must run before the
 * document and statement screens, or they work on an old or unset request.
 */
package actions;

import android.os.Bundle;
import android.view.View;

import app.enummap.Navigator;
import app.ui.BaseActivity;

import belnevo.AttestationFragment;
import belnevo.BeneficiaryListFragment;
import belnevo.BeneficiarySummaryFragment;
import belnevo.DocumentUploadFragment;
import belnevo.ParentFormFragment;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.doubleRattachement.DemandeDoubleRattachementRequest;
import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementEligibiliteSecondParentRequest;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.ScreenTag;

import java.util.ArrayList;

/**
 * Footer button of the double attachment request screens; kind chooses the screen, and target
 * must be that screen. 1: the sworn statement sends the request, 2: the second parent's form asks
 * for his eligibility, 3: the children chosen go on to the summary, 4: the summary's parent
 * choice starts the request and the first child's proof, 5: the proof of one child is kept and the
 * next child's, or the statement, is shown.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 1 to 4 have their own branch; every other value takes the document branch.
     */
    public final int kind;
    /**
     * This must be the fragment that the chosen branch casts it to; cases 3 and 4 never read it.
     */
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
                // The button is disabled before sending, so a second tap cannot send the request
                // again while progress shows.
                fragment.setValidateEnabled(false);
                ((BaseActivity) fragment.requireActivity()).showProgress();
                // Sends the request that case 4 built and the document screens filled, passing the
                // fragment's presenter and the fragment with it.
                ServiceCalls.sendRequest(true, DocumentUploadFragment.request, ApiOperation.PROFIL_DOUBLE_RATTACHEMENT,
                        fragment.presenter, fragment);
                return;
            }
            case 2: {
                ParentFormFragment fragment = (ParentFormFragment) this.target;
                DemandeDoubleRattachementEligibiliteSecondParentRequest request =
                        new DemandeDoubleRattachementEligibiliteSecondParentRequest();
                // The second parent's NIR is taken as typed; no check is made here.
                request.setNirSecondParent(fragment.nirField.getSaisie());
                ((BaseActivity) fragment.requireActivity()).showProgress();
                // The eligibility request goes out with the fragment's fieldWatcher and the
                // fragment itself.
                ServiceCalls.sendRequest(true, request, ApiOperation.PROFIL_DOUBLE_RATTACHEMENT_ELIGIBILITE,
                        fragment.fieldWatcher, fragment);
                return;
            }
            case 3:
                Navigator.getInstance().navigate(ScreenTag.DOUBLERATTACHEMENTSELECTIONENFANTPARENT_TAG, null);
                return;
            case 4: {
                // The children chosen, the second parent, and the parent chosen on the summary as
                // the one who gets the mail; the documents follow, one a child.
                DemandeDoubleRattachementRequest request = new DemandeDoubleRattachementRequest();
                request.enfants = BeneficiaryListFragment.beneficiaries;
                request.secondParent = ParentFormFragment.insuredInfo;
                // Position 0 on the summary makes the first parent the one who gets the mail; any
                // other position, such as 1, gives false.
                request.parent1DestinataireCourrier = BeneficiarySummaryFragment.selectedPosition == 0;
                // A new list is made each time this runs, so documents from an earlier pass are
                // dropped. The request holds this same list object, so documents added later in
                // the default branch end up in the request.
                DocumentUploadFragment.uploadedFiles = new ArrayList<>();
                request.documents = DocumentUploadFragment.uploadedFiles;
                DocumentUploadFragment.request = request;
                Bundle args = new Bundle();
                // The document screens always start with the first child, index 0.
                args.putInt("currentEnfant", 0);
                Navigator.getInstance().navigate(ScreenTag.DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG, args);
                return;
            }
            default: {
                DocumentUploadFragment fragment = (DocumentUploadFragment) this.target;
                DataManager data = DataManager.instance;
                // Builds the picked document with the configured maximum dimension, weight and
                // JPEG quality. The weight parameter must be a decimal number for Long.valueOf.
                DocumentUploadFragment.uploadedFiles.add(fragment.documentPicker.createDocument(fragment.selectedDocument,
                        data.getParameter(ConfigKey.dnn_dimensionmax), Long.valueOf(data.getParameter(ConfigKey.dnn_poidsmax)),
                        data.getParameter(ConfigKey.dnn_qualitejpegmax)));
                // With 3 beneficiaries, indexes 0 and 1 move on to the next child's screen, and
                // index 2, the last, goes to the sworn statement.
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
