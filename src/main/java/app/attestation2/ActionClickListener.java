/*
 * Handles two kinds of click for AttestationFragment: kind 0 is the confirm button, and any other
 * kind opens the ATTESTATION_DROITS help and shows the host's progress indicator. On confirm it
 * finds the first selected row and maps its position to a beneficiary. It then rebuilds the shared
 * attestation request in DataManager with identification, beneficiary and indicator flags. Finally
 * it submits through the fragment's controller, or asks first in a dialog answered by
 * DialogClickListener when a mention tag is ticked.
 */
package app.attestation2;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.form.BeneficiaireItem;
import app.form.Tag;
import app.ui.BaseActivity;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.AttestationDroitTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.IndicateursTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.tools.PrintableDocument;
import fr.ixneria.it.tools.TagMesDocuments;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the confirm behaviour; the fragment passes 1 for the listener on its toolbar
     * action.
     */
    public final int kind;
    public final AttestationFragment fragment;

    public ActionClickListener(AttestationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            ServiceCalls.openHelp(AppSection2.DEMANDES, HelpSection.AIDE, DemandeType.ATTESTATION_DROITS, fragment.presenter, fragment);
            ((BaseActivity) fragment.requireActivity()).showProgress();
            return;
        }
        // The button is blocked first so further taps are ignored while this one is handled; it
        // becomes clickable again below when nothing is selected, or through the dialog's negative
        // button.
        AttestationFragment fragment = this.fragment;
        ((Button) fragment.holder.confirmButton).setClickable(false);
        AppUtils2.trackTag(new TagMesDocuments(PrintableDocument.ATTESTATION_DROITS_PDF), fragment.requireActivity());
        ItemListAdapter accountCallback = (ItemListAdapter) ((RecyclerView) fragment.holder.list).getAdapter();
        int size = accountCallback.items.size();
        boolean found = false;
        int i = 0;
        ArrayList items;
        // Stops after the first selected row. Because i is incremented after the match, a
        // selection at position 2 exits with i at 3 and found true; with no selection i ends equal
        // to size.
        while (true) {
            items = accountCallback.items;
            if (i >= size || found) break;
            if (((BeneficiaireItem) items.get(i)).selected) {
                found = true;
            }
            i++;
        }
        // Only meaningful when found is true.
        int selectedIndex = i - 1;
        IdentificationTODemandes beneficiaire = null;
        if (found) {
            // With one row the beneficiary always comes from the internal identification, whatever
            // its position.
            if (items.size() == 1) {
                DataManager.INSTANCE.getClass();
                IdentificationInterneTO identification = DataManager.getIdentificationInterne();
                beneficiaire = new IdentificationTODemandes(new IdentificationTO(identification));
            } else if (selectedIndex != 0) {
                if (selectedIndex != 1) {
                    InfosBeneficiaireTO infosBeneficiaireTO = AppUtils.getSortedBeneficiaires().get(i - 3);
                    beneficiaire = new IdentificationTODemandes(new IdentificationTO(infosBeneficiaireTO));
                } else {
                    DataManager.INSTANCE.getClass();
                    IdentificationInterneTO identification = DataManager.getIdentificationInterne();
                    beneficiaire = new IdentificationTODemandes(new IdentificationTO(identification));
                }
            }
            // A fresh AttestationDroitTO replaces the shared request on every confirm, so nothing
            // from an earlier attempt carries over; it is then read back from DataManager and
            // filled in place.
            AttestationDroitTO attestationDroitTO = new AttestationDroitTO();
            DataManager dataManager = DataManager.INSTANCE;
            dataManager.getClass();
            dataManager.demandes.attestationDroit = attestationDroitTO;
            dataManager.getClass();
            AttestationDroitTO attestationDroit = DataManager.INSTANCE.demandes.attestationDroit;
            DataManager.INSTANCE.getClass();
            IdentificationInterneTO identification = DataManager.getIdentificationInterne();
            // The requester is the internal identification, independent of the chosen beneficiary.
            attestationDroit.setIdentification(new IdentificationTODemandes(new IdentificationTO(identification)));
            attestationDroit.setBeneficiaire(beneficiaire);
            ArrayList mentions = fragment.mentions;
            IndicateursTO indicateursTO = new IndicateursTO();
            // The fragment adds the ETM tag before the CMUC tag, so with two tags index 0 is ETM
            // and index 1 is CMUC. A lone tag is CMUC when hasCmuc is set, otherwise ETM. With no
            // tag neither flag is set.
            if (!fragment.acsMode) {
                if (mentions.size() == 2) {
                    indicateursTO.setCmuc(((Tag) mentions.get(1)).used ? "true" : "false");
                    indicateursTO.setEtm(((Tag) mentions.get(0)).used ? "true" : "false");
                } else if (fragment.hasCmuc) {
                    indicateursTO.setCmuc(((Tag) mentions.get(0)).used ? "true" : "false");
                    indicateursTO.setEtm("false");
                } else if (fragment.hasEtm) {
                    indicateursTO.setEtm(((Tag) mentions.get(0)).used ? "true" : "false");
                    indicateursTO.setCmuc("false");
                }
            }
            DataManager.INSTANCE.getClass();
            // Set in both modes: true whenever getInfosMedecinTraitant() returns non-null.
            indicateursTO.setMedecinTraitant(DataManager.getInfos().getInfosMedecinTraitant() == null ? "false" : "true");
            attestationDroit.setIndicateurs(indicateursTO);
            if (!fragment.acsMode) {
                Iterator it = fragment.mentions.iterator();
                boolean anySelected = false;
                while (it.hasNext()) {
                    if (((Tag) it.next()).used) {
                        anySelected = true;
                    }
                }
                // setCancelable(false) stops back or outside taps from closing the dialog, so one
                // of its buttons must be pressed. The positive button (kind 1) submits; the
                // negative button (kind 0) restores the confirm button.
                if (anySelected) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    builder.setTitle(fragment.getString(2131953459));
                    builder.setCancelable(false);
                    builder.setPositiveButton(fragment.getString(2131952209), new DialogClickListener(fragment, 1));
                    builder.setNegativeButton(fragment.getString(2131953593), new DialogClickListener(fragment, 0));
                    builder.create().show();
                    return;
                }
            }
            // Reached in ACS mode or with no ticked mention; the confirm button passed in is still
            // unclickable.
            fragment.controller.submit((Button) fragment.holder.confirmButton);
        } else {
            // No row is selected, so alert the user and restore the blocked button.
            ServiceUtils.showAlert(fragment.requireActivity(), null, fragment.getString(2131951786));
            ((Button) fragment.holder.confirmButton).setEnabled(true);
            ((Button) fragment.holder.confirmButton).setClickable(true);
        }
    }
}
