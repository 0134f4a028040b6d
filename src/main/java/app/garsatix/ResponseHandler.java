/*
 * One response handler serves several screens. Each constructor records a type code and the screen
 * object, and every overridden hook switches on that code to cast target back and apply that
 * screen's behaviour, leaving codes it does not list to PdfAttachmentResponseHandler. The codes
 * are 0 CEAM departure, 1 DSH document, 2 monthly statements, 3 button holder, 4 second-parent
 * form, 5 parent activity, 6 previous requests and 7 period. For CEAM, onAttachmentShown saves the
 * PDF under the hashed label that CeamRequestListener checks before sending again, and onResponse
 * and showConnectionError restore the submit button it blocked.
 */
package app.garsatix;

import app.date.DateUtils;
import app.form.ButtonOptions;
import app.enummap.Navigator;
import app.ui.BaseActivity;
import app.ui.message.PdfAttachmentResponseHandler;

import fr.ixneria.it.data.SessionTO;

import app.capture.DialogHelper;

import holder.ButtonHolder;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import app.gluten.listeners.DemandesPrecedentesFragment;

import belnevo.EligibilityFragment;
import belnevo.ParentFormFragment;

import dsh.DshDocumentFragment;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementEligibiliteSecondParentRequest;
import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementEligibiliteSecondParentResponse;
import fr.ixneria.it.entityro.demandes.dsh.ValiderDSHInvaliditeRequest;
import fr.ixneria.it.entityro.documents.historiquedsh.detaildsh.DetailDSHRequest;
import fr.ixneria.it.entityro.request.AttestationDroitRequest;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.ReleveMensuelTO;
import fr.ixneria.it.fragment.paiements.RelevesMensuelsFragment;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.DialogType;

import periode.PeriodeFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ResponseHandler extends PdfAttachmentResponseHandler {

    /**
     * The screen the type code belongs to; its class depends on the constructor used, so each
     * switch branch casts it back to that class.
     */
    public final Object target;
    /**
     * Set once by the constructor, 0 to 7, with no two constructors sharing a code.
     */
    public final int    type;

    /**
     * The request and response classes passed to super differ by screen; only some constructors
     * pass an extra null argument.
     */
    public ResponseHandler(CeamDateDepartFragment fragment) {
        super(BaseRequest.class, FichierAttacheResponse.class, null);
        this.type = 0;
        this.target = fragment;
    }

    public ResponseHandler(DemandesPrecedentesFragment demandesPrecedentesFragment) {
        super(BaseRequest.class, FichierAttacheResponse.class, null);
        this.type = 6;
        this.target = demandesPrecedentesFragment;
    }

    public ResponseHandler(DshDocumentFragment dshDocumentFragment) {
        super(ValiderDSHInvaliditeRequest.class, FichierAttacheResponse.class, null);
        this.type = 1;
        this.target = dshDocumentFragment;
    }

    public ResponseHandler(ParentFormFragment parentFormFragment)
    {
        super(DemandeDoubleRattachementEligibiliteSecondParentRequest.class, DemandeDoubleRattachementEligibiliteSecondParentResponse.class);
        this.type = 4;
        this.target = parentFormFragment;
    }

    public ResponseHandler(PeriodeFragment periodeFragment) {
        super(DetailDSHRequest.class, FichierAttacheResponse.class);
        this.type = 7;
        this.target = periodeFragment;
    }

    public ResponseHandler(RelevesMensuelsFragment relevesMensuelsFragment) {
        super(BaseRequest.class, FichierAttacheResponse.class);
        this.type = 2;
        this.target = relevesMensuelsFragment;
    }

    public ResponseHandler(ButtonHolder holder) {
        super(AttestationDroitRequest.class, FichierAttacheResponse.class);
        this.type = 3;
        this.target = holder;
    }

    public ResponseHandler(ParentActivity activity) {
        super(BaseRequest.class, FichierAttacheResponse.class, null);
        this.type = 5;
        this.target = activity;
    }


    @Override
    public Bundle buildBundle(ReponseWSResponse response) {
        Bundle bundle;
        // Types 0 and 1 add ARG_RETOUR_HOME to the base bundle; unlisted types return the base
        // bundle unchanged.
        switch (this.type) {
            default:
                return super.buildBundle(response);
            case 0:
                bundle = super.buildBundle(response);
                bundle.putBoolean("ARG_RETOUR_HOME", true);
                return bundle;
            case 1:
                bundle = super.buildBundle(response);
                bundle.putBoolean("ARG_RETOUR_HOME", true);
                return bundle;
            case 4:
                DemandeDoubleRattachementEligibiliteSecondParentResponse eligibiliteResponse = (DemandeDoubleRattachementEligibiliteSecondParentResponse) response;
                // The static beneficiary list is replaced on every response, so an answer without
                // children leaves it empty and leaves insuredInfo as it was.
                ParentFormFragment.beneficiaries = new ArrayList<>();
                if (eligibiliteResponse.getEnfants() != null) {
                    ParentFormFragment.beneficiaries.addAll(eligibiliteResponse.getEnfants());
                    ParentFormFragment.insuredInfo = eligibiliteResponse.getSecondParent();
                }
                Bundle eligibiliteBundle = super.buildBundle(eligibiliteResponse);
                eligibiliteBundle.putBoolean("ARG_RETOUR_HOME", true);
                // Once a file arrives the download button is hidden and detached, the header
                // cleared and pendingRefresh set.
                if (eligibiliteResponse.getFichierAttache() != null) {
                    ParentFormFragment parentFormFragment = ((ParentFormFragment) this.target);
                    parentFormFragment.nextButton.setVisibility(View.GONE);
                    parentFormFragment.nextButton.setOnClickListener(null);
                    ((ParentActivity) parentFormFragment.requireActivity()).clearHeader(EligibilityFragment.fragmentTag);
                    parentFormFragment.pendingRefresh = true;
                }
                return eligibiliteBundle;
            case 5:
                // The file is written under its own name for the current activity and then opened
                // by that same name; without a file, progress is dismissed and an alert shown. The
                // base bundle is returned either way.
                FichierAttacheResponse attachmentResponse = (FichierAttacheResponse) response;
                Bundle attachmentBundle = super.buildBundle(attachmentResponse);
                ParentActivity activity = (ParentActivity) this.target;
                if (attachmentResponse.getFichierAttache() != null) {
                    Navigator nav = activity.navigator;
                    FichierAttacheTO fichierAttache = attachmentResponse.getFichierAttache();
                    String title = activity.getString(2131952848);
                    String subtitle = activity.getString(2131952846);
                    AttachmentUtils.saveAttachmentToFile(DataManager.instance.currentActivity, fichierAttache, fichierAttache.getNom());
                    nav.openDocument(fichierAttache.getNom(), title, subtitle, null);
                } else {
                    Navigator.getCurrent().dismissProgress();
                    DialogHelper.showDialog(DialogType.ALERTE, activity.getString(2131953470), null, null);
                }
                return attachmentBundle;

            case 6:
                FichierAttacheResponse response2 = (FichierAttacheResponse) response;
                Bundle bundle2 = super.buildBundle(response2);
                // Progress is dismissed before the file check; when a file is present the app bar
                // is collapsed without animation.
                DataManager.instance.currentActivity.dismissProgress();
                DemandesPrecedentesFragment fragment = (DemandesPrecedentesFragment) this.target;
                if (response2.getFichierAttache() != null) {
                    response2.getFichierAttache().getNomAffichage();
                    ((BaseActivity) fragment.requireActivity()).appBarLayout.setExpanded(false, false);
                } else {
                    Navigator.getCurrent().dismissProgress();
                    DialogHelper.showDialog(DialogType.ALERTE, fragment.getString(2131953470), null, null);
                }
                return bundle2;
        }
    }

    @Override
    public String getDefaultErrorMessage() {
        // Types 0, 5 and 6 share one message resource, type 2 has its own, and the others defer to
        // the parent.
        switch (this.type) {
            default:
                return super.getDefaultErrorMessage();
            case 0:
                return ((CeamDateDepartFragment) this.target).getString(2131953470);
            case 2:
                return ((RelevesMensuelsFragment) this.target).getString(2131953570);
            case 5:
                return ((ParentActivity) this.target).getString(2131953470);
            case 6:
                return ((DemandesPrecedentesFragment) this.target).getString(2131953470);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getDescription() {
        // Codes 0 to 6 all have a branch, so only type 7 reaches default and its PeriodeFragment
        // cast; that description carries the declaration date.
        switch (this.type) {
            default:
                PeriodeFragment periodeFragment = (PeriodeFragment) this.target;
                return periodeFragment.getString(2131952731, periodeFragment.adresseDetailleViewModel.getDateDeclaration());
            case 0:
                return ((CeamDateDepartFragment) this.target).getString(2131953546);
            case 1:
                // Type 1 puts today's date, formatted dd/MM/yyyy, into the description, while type
                // 2 uses the statement's title date.
                Object[] args = {DateUtils.formatDate("dd/MM/yyyy", new Date())};
                return ((DshDocumentFragment) this.target).getString(2131952731, args);
            case 2:
                RelevesMensuelsFragment relevesMensuelsFragment = (RelevesMensuelsFragment) this.target;
                String dateTitreReleve = relevesMensuelsFragment.releveCourant.getDateTitreReleve();
                return relevesMensuelsFragment.getString(2131954431, dateTitreReleve);
            case 3:
                return DataManager.instance.currentActivity.getString(2131953564);
            case 4:
                // Type 4 has no description.
                return null;
            case 5:
                return ((ParentActivity) this.target).getString(2131953546);
            case 6:
                return ((DemandesPrecedentesFragment) this.target).getString(2131953137);
        }
    }

    @Override
    public void showConnectionError(int code, String str) {
        // Types 5 and 6 replace the parent's connection error with their own alert after
        // dismissing progress, whereas type 0 keeps the parent's handling and then makes the
        // submit button clickable again.
        switch (this.type) {
            default:
                super.showConnectionError(code, str);
                return;
            case 0:
                super.showConnectionError(code, str);
                ((Button) ((CeamDateDepartFragment) this.target).layoutHolder.submitButton).setClickable(true);
                return;
            case 6:
                Navigator.getCurrent().dismissProgress();
                DialogHelper.showDialog(DialogType.ALERTE, ((DemandesPrecedentesFragment) this.target).getString(2131953470), null, null);
                return;
            case 5:
                Navigator.getCurrent().dismissProgress();
                DialogHelper.showDialog(DialogType.ALERTE, ((ParentActivity) this.target).getString(2131953470), null, null);
                return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.type) {
            default:
                super.handleMessage(message);
                return;
            case 3:
                // The holder's view is made clickable again before the parent handles the message;
                // a null view is skipped.
                View view = (View) ((ButtonHolder) this.target).view;
                if (view != null) {
                    view.setClickable(true);
                }
                super.handleMessage(message);
                return;
            case 4:
                // Type 4 lets the parent handle the message first and then dismisses the
                // activity's progress.
                super.handleMessage(message);
                ((BaseActivity) ((ParentFormFragment) this.target).requireActivity()).dismissProgress();
                return;
        }
    }

    public void showMetierError(ReponseWSResponse response) {
        // Types 3 and 4 and any unlisted code do nothing. Types 0, 1 and 7 call
        // showConnectionError(0, null) only when isMetierOk returns true, type 2 calls it every
        // time, and types 5 and 6 show their own alert.
        switch (this.type) {
            default:
                return;
            case 0:
                if (isMetierOk(response)) {
                    // For type 0 this reaches showConnectionError's case 0, which also restores
                    // the CEAM submit button.
                    showConnectionError(0, null);
                }
                return;
            case 1:
                if (isMetierOk(response)) {
                    showConnectionError(0, null);
                }
                return;
            case 2:
                showConnectionError(0, null);
                return;
            case 7:
                if (isMetierOk(response)) {
                    showConnectionError(0, null);
                }
                return;
            case 5:
                Navigator.getCurrent().dismissProgress();
                DialogHelper.showDialog(DialogType.ALERTE, ((ParentActivity) this.target).getString(2131953470), null, null);
                return;
            case 6:
                Navigator.getCurrent().dismissProgress();
                DialogHelper.showDialog(DialogType.ALERTE, ((DemandesPrecedentesFragment) this.target).getString(2131953470), null, null);
                return;
        }
    }

    @Override
    public final String getFileName(ReponseWSResponse response) {
        // Types 1, 2, 3, 5 and the default take the attachment's display name; type 6 yields an
        // empty string, type 4 null, and type 0 a fixed resource string rather than the hashed
        // label.
        switch (this.type) {
            default:
                return ((FichierAttacheResponse) response).getFichierAttache().getNomAffichage();
            case 1:
                return ((FichierAttacheResponse) response).getFichierAttache().getNomAffichage();
            case 2:
                return ((FichierAttacheResponse) response).getFichierAttache().getNomAffichage();
            case 3:
                return ((FichierAttacheResponse) response).getFichierAttache().getNomAffichage();
            case 5:
                String nomAffichage = ((FichierAttacheResponse) response).getFichierAttache().getNomAffichage();
                return nomAffichage;

            case 6:
                return "";
            case 4:
                return null;
            case 0:
                return ((CeamDateDepartFragment) this.target).getString(2131952041);
        }

    }

    @Override
    public final String getSubtitle() {
        // As in getDescription, only type 7 reaches default; its subtitle is built from the period
        // start and end dates.
        switch (this.type) {
            default:
                PeriodeFragment periodeFragment = (PeriodeFragment) this.target;
                return periodeFragment.getString(2131953509, periodeFragment.adresseDetailleViewModel.getDatePeriodeDebut(), periodeFragment.adresseDetailleViewModel.getDatePeriodeFin());
            case 0:
                return ((CeamDateDepartFragment) this.target).getString(2131953837);
            case 1:
                // The DSH period dates come from the shared dossier rather than from the response,
                // and are converted to slash form.
                String debut = DateUtils.toSlashDate(DataManager.getDossier().getInfosDsh().getPeriodeDebut());
                Object[] period = {debut, DateUtils.toSlashDate(DataManager.getDossier().getInfosDsh().getPeriodeFin())};
                return ((DshDocumentFragment) this.target).getString(2131953509, period);
            case 2:
                RelevesMensuelsFragment relevesMensuelsFragment = (RelevesMensuelsFragment) this.target;
                String dateTitreReleve = relevesMensuelsFragment.releveCourant.getDateTitreReleve();
                return relevesMensuelsFragment.getString(2131954104, dateTitreReleve);
            case 3:
                return DataManager.instance.currentActivity.getString(2131953461);
            case 4:
                return ((ParentFormFragment) this.target).getString(2131952848);
            case 5:
                return ((ParentActivity) this.target).getString(2131953837);
            case 6:
                return ((DemandesPrecedentesFragment) this.target).getString(2131953838);
        }
    }


    @Override
    public void onAttachmentShown(ReponseWSResponse response) {
        switch (this.type) {
            default:
                return;
            case 0:
                // The PDF is saved under the label CeamRequestListener computed (the MD5 hex plus
                // ".pdf"). A later submit for the same beneficiaries with the switch selected
                // therefore finds the file and opens it without a new request.
                FichierAttacheResponse ceamResponse = (FichierAttacheResponse) response;
                CeamDateDepartFragment ceamFragment = (CeamDateDepartFragment) this.target;
                AttachmentUtils.saveAttachmentToFile(ceamFragment.requireActivity(), ceamResponse.getFichierAttache(), ceamFragment.label);
                return;
            case 1:
                ((DshDocumentFragment) this.target).consentBox.setVisibility(View.GONE);
                // After hiding the consent box, the DSH invalidity notifications held in the
                // session are cleared; a null session is skipped.
                SessionTO cache = DataManager.getSession();
                if (cache != null) {
                    cache.setNotificationsDshInvalidite(null);
                }
                return;
            case 2:
                SessionTO localCache = DataManager.getSession();
                if (localCache != null) {
                    List<ReleveMensuelTO> relevesMensuels = localCache.getRelevesMensuelsResponse().getRelevesMensuels();
                    RelevesMensuelsFragment relevesMensuelsFragment = (RelevesMensuelsFragment) this.target;
                    Integer pageNumero = relevesMensuelsFragment.pageNumero;
                    // pageNumero must be a valid index in both the adapter items and the session
                    // statements. With pageNumero 2 and three entries in each list, entry 2 gets a
                    // primary button, is marked as already shown and the list is redrawn. A null
                    // pageNumero or a shorter list changes nothing.
                    if (pageNumero != null && pageNumero.intValue() < relevesMensuelsFragment.adapter.items.size() && relevesMensuelsFragment.pageNumero.intValue() < relevesMensuels.size()) {
                        ((ButtonOptions) relevesMensuelsFragment.adapter.items.get(relevesMensuelsFragment.pageNumero)).primary = true;
                        relevesMensuels.get(relevesMensuelsFragment.pageNumero).setDejaAffiche(true);
                        relevesMensuelsFragment.adapter.notifyDataSetChanged();
                    }
                }
                return;
            // Types 5 and 6 do nothing here.
            case 5:
                return;
            case 6:
                return;
        }
    }

    @Override
    public void showBanner(ReponseWSResponse response, boolean primaryFlag, boolean secondaryFlag) {
        // Type 5 shows a help dialog instead of the parent's banner, and type 6 shows nothing.
        switch (this.type) {
            default:
                super.showBanner(response, primaryFlag, secondaryFlag);
                return;

            case 5:
                DialogHelper.showDialog(DialogType.AIDE, ((ParentActivity) this.target).getString(2131952836), null, null);
                return;

            case 6:
                return;
        }
    }

    @Override
    public void onResponse(ReponseWSResponse response, boolean primaryFlag, boolean secondaryFlag) {
        // Only type 0 acts here: it makes the CEAM submit button clickable again as soon as any
        // response arrives.
        switch (this.type) {
            default:
                return;

            case 0:
                ((Button) ((CeamDateDepartFragment) this.target).layoutHolder.submitButton).setClickable(true);
                return;
        }

    }
}
