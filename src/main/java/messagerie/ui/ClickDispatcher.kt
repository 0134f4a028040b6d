/*
 * Single click listener for several screens: kind chooses the action, owner is the screen or state
 * object, and payload is the data bound to the clicked view. The actions are: hide a message row's
 * action panel, forward a biometrics switch click, request the next page of monthly statements,
 * open a date picker set from typed text, share a viewed file, or request the detail of a
 * historised DSH. Every branch casts owner and payload to fixed types, so kind must match the
 * objects passed in. Kinds 1 and 6, and any kind not listed, do nothing on click.
 */
package messagerie.ui

import android.view.View
import app.adapter.MessageRowHolder
import app.attestation2.FileViewerFragment
import app.date.DateUtils
import app.dsh.HistoriqueDshFragment
import app.form.DateFieldState
import app.gluten.listeners.GlutenPdfFragment
import app.listeners.DialogListener
import app.ui.BaseActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.documents.historiquedsh.detaildsh.DetailDSHRequest
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse
import fr.ixneria.it.entityto.DshHistoriseeTO
import fr.ixneria.it.entityto.IdentificationTODemandes
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO
import fr.ixneria.it.fragment.paiements.RelevesMensuelsFragment
import fr.ixneria.it.fragment.paiements.PaiementsPresenter
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.FormViews
import fr.ixneria.it.widget.SwitchButton
import fr.ixneria.it.widget.preference.OuiNonPreferenceBiometrics
import java.text.ParseException
import java.util.Calendar

class ClickDispatcher(val kind: Int, val owner: Any, val payload: Any) : View.OnClickListener {

    /**
     * Fixes kind 4, the date-field branch, with the state as owner and the form views as payload.
     */
    constructor(state: DateFieldState, views: FormViews) : this(4, state, views)

    override fun onClick(v: View?) {
        when (kind) {
            // Cancel button of a swiped message row: its action panel is hidden at once.
            0 -> (owner as MessageListFragment).scheduleHide((payload as MessageRowHolder).actionPanel, 0L)
            2 -> OuiNonPreferenceBiometrics.onSwitchClick(owner as OuiNonPreferenceBiometrics, payload as SwitchButton)
            3 -> {
                val fragment = owner as RelevesMensuelsFragment
                // Kind 3: the next-page button is hidden and progress is shown before the request,
                // so the page cannot be requested twice while it loads.
                fragment.pageSuivanteButton.setVisibility(View.GONE)
                (fragment.activity as BaseActivity).showProgress()
                val pageSuivante = (payload as RelevesMensuelsResponse).getPageSuivante()
                PaiementsPresenter.getDecomptes(fragment, pageSuivante)
            }
            4 -> {
                // Kind 4: the typed text is checked first, and only a valid date moves the picker;
                // otherwise the picker opens at the date it already held.
                val text = (payload as FormViews).message.getText().toString()
                val isDate = AppUtils.isValidDate(text)
                val state = owner as DateFieldState
                if (isDate) {
                    try {
                        // The calendar is created lazily from a clone of today, so setTime below
                        // does not change the shared DateUtils.today.
                        if (state.calendar == null) {
                            state.calendar = DateUtils.today.clone() as Calendar
                        }
                        // The text is parsed as dd/MM/yyyy, and the picker receives
                        // Calendar.MONTH, which is zero-based just like the month parameter of
                        // DatePickerDialog.updateDate.
                        state.calendar!!.setTime(DateUtils.parse("dd/MM/yyyy", text))
                        state.datePickerDialog.updateDate(
                            state.calendar!!.get(Calendar.YEAR),
                            state.calendar!!.get(Calendar.MONTH),
                            state.calendar!!.get(Calendar.DAY_OF_MONTH)
                        )
                    } catch (e: ParseException) {
                        // If parsing fails even though the text passed the check, the picker falls
                        // back to today.
                        val today = DateUtils.today
                        state.datePickerDialog.updateDate(
                            today.get(Calendar.YEAR),
                            today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                }
                // Each click sets a fresh DialogListener in mode 1 as the dismiss listener,
                // replacing the previous one, before the dialog is shown.
                state.datePickerDialog.setOnDismissListener(DialogListener(1, this))
                state.datePickerDialog.show()
            }
            // The attachment was saved under its name when the view was built; payload is the
            // subject of the share.
            5 -> {
                val fragment = owner as FileViewerFragment
                AppUtils.shareFile(fragment.requireActivity(), fragment.attachment.getNom(), payload as String)
            }
            // Kind 7 shares the GlutenPdfFragment's attachment in the same way as kind 5.
            7 -> {
                val fragment = owner as GlutenPdfFragment
                AppUtils.shareFile(fragment.requireActivity(), fragment.attachment.getNom(), payload as String)
            }
            8 -> {
                // Kind 8: the clicked DSH is stored as selectedDsh and progress is shown before
                // the detail request is sent.
                val fragment = owner as HistoriqueDshFragment
                (fragment.activity as BaseActivity).showProgress()
                val dsh = payload as DshHistoriseeTO
                fragment.selectedDsh = dsh
                val identifiantFichierDSH = dsh.getIdentifiantFichierDSH()
                val request = DetailDSHRequest()
                request.setIdentifiantDSH(identifiantFichierDSH)
                val infoAssure = DataManager.getInfoAssure()
                // The identification combines the insured person's NIR and the beneficiary built
                // from the same DataManager info.
                request.setIdentification(
                    IdentificationTODemandes(infoAssure.getNirOD(), IdentificationBeneficiaireTO(infoAssure))
                )
                // The reply goes to the fragment's handler, with the fragment passed alongside it.
                ServiceCalls.sendRequest(true, request, ApiOperation.DOCUMENT_DETAIL_DSH, fragment.handler, fragment)
            }
        }
    }
}
