/*
 * Handles clicks on the CEAM departure-date screen, and type chooses between two behaviours. Type
 * 0 builds a new CEAM request in the shared session. It names a PDF after an MD5 hash of the
 * beneficiaries' identity data, then either opens a matching file already in the app's files
 * directory or asks for confirmation in a dialog whose buttons use ConfirmDialogListener. Any
 * other type only enables the submit button once the option switch has a selection. Type 0 makes
 * the submit button unclickable at the start; the existing-file branch, the dialog's cancel button
 * and ResponseHandler's CEAM hooks make it clickable again.
 */
package app.garsatix;

import app.date.DateUtils;

import java.nio.charset.StandardCharsets;

import app.host.AlertParams;

import dialog.AlertDialogBuilder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.DemandeCeamTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.SwitchButton;

import java.io.File;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;

public final class CeamRequestListener implements View.OnClickListener {

    /**
     * 0 runs the submit path; every other value runs the switch check in the default branch.
     */
    public final int type;
    public final CeamDateDepartFragment fragment;

    public CeamRequestListener(CeamDateDepartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Clickability is removed first so that a second tap cannot start a second request
            // while this one is still pending.
            case 0:
                {
                    ((Button) fragment.layoutHolder.submitButton).setClickable(false);

                    DataManager dataManager = DataManager.instance;

                    // A fresh DemandeCeamTO replaces any earlier one in the session, so
                    // ConfirmDialogListener later sends exactly the values set below.
                    dataManager.session.setDemandeCEAM(new DemandeCeamTO());

                    dataManager.session.getDemandeCEAM().setDemandeDifferee(false);

                    // The shared calendar is cloned so that adding days does not change
                    // DateUtils.CALENDAR itself.
                    Calendar today = (Calendar) DateUtils.CALENDAR.clone();
                    today.setTime(new Date());

                    // A selected switch puts the departure 10 days from now, otherwise 20; the
                    // result is stored as an eight-digit yyyyMMdd string.
                    if (((SwitchButton) fragment.layoutHolder.optionSwitch).getItemSelected()) {
                        today.add(Calendar.DATE, 10);
                    }
                    else {
                        today.add(Calendar.DATE, 20);
                    }

                    dataManager.session.getDemandeCEAM().setDateDepart(DateUtils.formatCalendar("yyyyMMdd", today));
                    dataManager.session.getDemandeCEAM().setBeneficiaires(fragment.beneficiaires);

                    dataManager.session.getDemandeCEAM().setRenouvellement(fragment.renouvellement);

                    StringBuilder values = new StringBuilder();
                    // The label defaults to "ceam", so if hashing throws the file name falls back
                    // to "ceam.pdf".
                    fragment.label = "ceam";

                    for (IdentificationBeneficiaireTO item : DataManager.getSession().getDemandeCEAM().getBeneficiaires()) {

                        // The usage name wins; when it is empty the birth name is used, and when
                        // both are empty nothing comes before the first name. First name and birth
                        // date follow with no separator, in list order, so the same people in
                        // another order give another hash.
                        String nom = item.getNomUsage();
                        String nomPatronymique = item.getNomPatronymique();
                        if (!AppUtils.isNotEmpty(nom)) {
                            if (AppUtils.isNotEmpty(nomPatronymique)) {
                                nom = nomPatronymique;
                            }
                            else {
                                nom = "";
                            }
                        }
                        nom += item.getPrenom();
                        nom += item.getDateNaissance().getDateNaissance();
                        values.append(nom);
                    }

                    try {

                        byte[] shadigest = MessageDigest.getInstance("MD5").digest((values).toString().getBytes(StandardCharsets.UTF_8.name()));
                        StringBuilder hexString = new StringBuilder();

                        for (int i = 0; i < shadigest.length; i++) {
                            // Integer.toHexString sign-extends negative bytes, so only the last
                            // two digits are kept: -1 gives "ffffffff", kept as "ff". A byte from
                            // 0 to 15 gives a single digit, for example 10 gives "a".
                            String hex = Integer.toHexString(shadigest[i]);
                            if (hex.length() == 1) {
                                hexString.append(hex.charAt(hex.length() - 1));
                            }
                            else {
                                hexString.append(hex.substring(hex.length() - 2));
                            }
                        }
                        fragment.label = hexString.toString();
                    }
                    catch (Exception e) {
                        Log.i("u1", e.getMessage(), e);
                    }

                    values = new StringBuilder();
                    values.append(fragment.label);
                    values.append(".pdf");
                    fragment.label = values.toString();

                    File file = null;

                    try {
                        // The name is resolved in the app's private files directory, where
                        // ResponseHandler.onAttachmentShown saves the downloaded CEAM PDF under
                        // this same label.
                        file = new File(fragment.requireActivity().getFilesDir(), fragment.label);
                    }
                    catch (Exception e) {
                        Log.e("Erreur", e.getMessage(), e);
                        ServiceUtils.showErrorMessage(DataManager.instance.currentActivity);
                    }

                    // A cached file is reused only when the switch is selected; otherwise the
                    // request is sent again after confirmation.
                    if (file.exists() && ((SwitchButton) fragment.layoutHolder.optionSwitch).getItemSelected()) {
                        Bundle bundle = new Bundle();
                        // ARG_RETOUR_HOME matches what ResponseHandler adds for type 0 when the
                        // document comes from the server.
                        bundle.putBoolean("ARG_RETOUR_HOME", true);
                        fragment.navigationManager.openDocument(fragment.getString(2131952041), fragment.getString(2131953837), fragment.getString(2131952043), bundle);
                        ((Button) fragment.layoutHolder.submitButton).setClickable(true);
                    }
                    else {
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());

                        // The dialog cannot be dismissed by back or by outside taps, so one of its
                        // two buttons must run and either send the request or restore the submit
                        // button.
                        final String message = fragment.getResources().getString(2131952200);

                        ((AlertParams) builder.params).message = message;
                        ((AlertParams) builder.params).cancelable = false;
                        // Type 1 sends the request; type 0 cancels and restores the button.
                        builder.setPositiveButton(fragment.getString(2131954484), new ConfirmDialogListener(fragment, 1));
                        builder.setNegativeButton(fragment.getString(2131951778), new ConfirmDialogListener(fragment, 0));

                        builder.build().show();
                    }
                    return;
                }
            default:
                // Without a selection the button is left as it is; this branch never disables it.
                if (!((SwitchButton) fragment.layoutHolder.optionSwitch).isNoneSelected()) {
                    ((Button) fragment.layoutHolder.submitButton).setEnabled(true);
                }
                return;
        }
    }

}
