package messagerie.ui

import android.view.View
import androidx.preference.Preference
import app.accueil.BaseFragmentAccueil
import app.ui.BaseActivity
import app.bindings.MessageBinding
import app.clientmode.ClientModeOverlay
import app.clientmode.OverlayButton
import app.courriers.CourrierFragment
import app.date.DateUtils
import app.dsh.HistoriqueDshFragment
import app.form.DateFieldState
import app.listeners.DialogListener
import app.depot.PieceJointeFragment
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.OverlayService
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.documents.historiquedsh.detaildsh.DetailDSHRequest
import fr.ixneria.it.entityro.response.RelevesMensuelsResponse
import fr.ixneria.it.entityto.DshHistoriseeTO
import fr.ixneria.it.entityto.IdentificationTODemandes
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO
import fr.ixneria.it.fragment.paiements.PaiementsFragment
import fr.ixneria.it.fragment.paiements.PaiementsPresenter
import fr.ixneria.it.metier.CallMode
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.FormViews
import fr.ixneria.it.tools.ServiceName
import fr.ixneria.it.widget.SwitchButton
import fr.ixneria.it.widget.preference.OuiNonPreferenceBiometrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.ParseException
import java.util.Calendar

/**
 * One listener type serves several screens; kind selects the branch in onClick, and owner and
 * payload must be the types that branch casts them to, or the cast throws ClassCastException.
 */
class ClickDispatcher(val kind: Int, val owner: Any, val payload: Any) : View.OnClickListener, Preference.OnPreferenceClickListener {

    /**
     * Date-field clicks always use kind 4, so the DateFieldState and FormViews reach the branch
     * that casts them.
     */
    constructor(state: DateFieldState, views: FormViews) : this(4, state, views)

    /**
     * Runs the payload click only when the identification entry is non-empty; returns whether it
     * ran, so a preference click is consumed only then.
     */
    fun validate(view: View?): Boolean {
        val fragment = owner as BaseFragmentAccueil
        val saisie = fragment.identification.saisie
        if (saisie != null && !saisie.isEmpty()) {
            // The fragment's challengeView is preferred for hiding the keyboard; the clicked view
            // is the fallback, and with neither the keyboard step is skipped.
            var focusedView = fragment.challengeView
            if (focusedView == null) {
                focusedView = view
            }
            if (focusedView != null) {
                AppUtils.hideKeyboard(fragment.activity, focusedView)
            }
            (payload as View.OnClickListener).onClick(view)
            return true
        }
        return false
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // No view exists for a preference click, so validate falls back to challengeView alone.
        return validate(null)
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val container = (payload as MessageBinding).container
                (owner as MessageDetailFragment).scrollToView(container, 0L)
            }
            1 -> validate(v)
            2 -> OuiNonPreferenceBiometrics.onSwitchClick(owner as OuiNonPreferenceBiometrics, payload as SwitchButton)
            3 -> {
                val fragment = owner as PaiementsFragment
                // The next-page button is hidden and the spinner shown before the request, so the
                // same page cannot be asked for twice while it loads.
                fragment.pageSuivanteButton.setVisibility(View.GONE)
                fragment.progressView.setVisibility(View.VISIBLE)
                val pageSuivante = (payload as RelevesMensuelsResponse).getPageSuivante()
                PaiementsPresenter.getDecomptes(fragment, pageSuivante, fragment.webView)
            }
            4 -> {
                val text = (payload as FormViews).editText.getText().toString()
                val isDate = AppUtils.isValidDate(text)
                val state = owner as DateFieldState
                if (isDate) {
                    try {
                        // A missing calendar starts as a clone of today, so setTime below never
                        // changes the shared DateUtils.today.
                        if (state.calendar == null) {
                            state.calendar = DateUtils.today.clone() as Calendar
                        }
                        // The text must match dd/MM/yyyy; if parsing fails, the dialog opens on
                        // today instead.
                        state.calendar!!.setTime(DateUtils.parse("dd/MM/yyyy", text))
                        state.dialog.updateDate(
                            state.calendar!!.get(Calendar.YEAR),
                            state.calendar!!.get(Calendar.MONTH),
                            state.calendar!!.get(Calendar.DAY_OF_MONTH)
                        )
                    } catch (e: ParseException) {
                        val today = DateUtils.today
                        state.dialog.updateDate(
                            today.get(Calendar.YEAR),
                            today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                }
                // The dismiss listener is set on every click, so it always points to this
                // dispatcher; text that is not a valid date leaves the dialog on its previous
                // date.
                state.dialog.setOnDismissListener(DialogListener(1, this))
                state.dialog.show()
            }
            5 -> {
                val fragment = owner as PieceJointeFragment
                fragment.presenter.openAttachment(fragment.document.getNom(), payload as String)
            }
            6 -> {
                // Nothing happens unless snapshots are enabled and the overlay has a listener.
                if ((payload as OverlayButton).isSnapshotEnabled) {
                    val listener = (owner as ClientModeOverlay).listener
                    if (listener != null) {
                        val viewModel = (listener.service as OverlayService).viewModel
                        val showSnapshotDialog = (listener.overlay as ClientModeOverlay)::showSnapshotDialog
                        // The scope uses the view model's job, so cancelling that job also stops
                        // the snapshot; Main is used because the callback shows a dialog.
                        CoroutineScope(viewModel.job + Dispatchers.Main).launch {
                            viewModel.takeSnapshot(showSnapshotDialog)
                        }
                    }
                }
            }
            7 -> {
                val fragment = owner as CourrierFragment
                fragment.presenter.openAttachment(fragment.document.getNom(), payload as String)
            }
            else -> {
                val fragment = owner as HistoriqueDshFragment
                (fragment.activity as BaseActivity).showProgress()
                val dsh = payload as DshHistoriseeTO
                // The selected entry is stored before the call, so the response handler can find
                // which DSH it belongs to.
                fragment.selectedDsh = dsh
                val identifiantFichierDSH = dsh.getIdentifiantFichierDSH()
                val request = DetailDSHRequest()
                request.setIdentifiantDSH(identifiantFichierDSH)
                val infoAssure = DataManager.getInfoAssure()
                request.setIdentification(
                    IdentificationTODemandes(infoAssure.getNirOD(), IdentificationBeneficiaireTO(infoAssure))
                )
                ServiceCalls.call(true, request, ServiceName.DOCUMENT_DETAIL_DSH, fragment.handler, fragment, CallMode.DEFAULT)
            }
        }
    }
}
