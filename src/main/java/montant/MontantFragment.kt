/*
 * Shows the amount-entry step. It inflates a layout, takes the ACTE_EFFECTUE step from the shared
 * view model as a working copy, wires an amount field, a help button and a submit button, and
 * enables submit only for a valid amount. Listeners held as fields send edits and clicks back to
 * this fragment, and the submit listener writes the working copy back to the view model.
 * onCreateView must run before onViewCreated and before any listener fires, because they all rely
 * on binding and tmpStepData.
 */
package montant

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.base.BaseScreenFragment
import app.text.FragmentViewModels
import app.ui.BaseActivity
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.SaisieInputFilter
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.widget.ChampSaisieMontantFacture
import app.fsp.beneficiaire.ViewModelLambda
import messagerie.ui.DispatchingTextWatcher
import address.detail.FocusChangeHandler
import android.widget.Button
import android.widget.ImageButton
import app.steps.MedecinType
import app.steps.MedecinViewModel
import app.states.InvoiceState
import app.states.MedecinState
import app.camera.AppComponent

class MontantFragment : BaseScreenFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access throws outside that
     * window.
     */
    var binding: AppComponent? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tmpStepData: InvoiceState
    /**
     * Attached to the amount field in onViewCreated, before the saved amount is written into it.
     */
    val amountChangedListener: DispatchingTextWatcher = DispatchingTextWatcher(24, this)
    /**
     * Kind 0 makes this the help listener, set on the senary button.
     */
    val acteListener: ActionClickListener = ActionClickListener(this, 0)
    val viewModel: MedecinViewModel by FragmentViewModels.viewModelLazy(
        this, MedecinViewModel::class,
        ViewModelLambda(8, this),
        ViewModelLambda(9, this),
        ViewModelLambda(10, this),
    )
    /**
     * Kind 1 makes this the save-and-return listener, set on the submit button.
     */
    val hubListener: ActionClickListener = ActionClickListener(this, 1)
    /**
     * Set on the amount field's EditText in onViewCreated.
     */
    internal val focusListener: FocusChangeHandler = FocusChangeHandler(9, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        this.binding = AppComponent.inflateButtonLayout(inflater, group)
        val medecinState =
            viewModel.getStep(MedecinType.MEDECIN) as MedecinState?
        this.tmpStepData = viewModel.getStep(
            MedecinType.ACTE_EFFECTUE
        ) as InvoiceState
        return (this.binding!!.primary as RelativeLayout)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references so the binding does not outlive the destroyed view.
        this.binding = null
    }

    // Enabled only when the amount is above the minimum and within the limit
    fun updateSubmitButton() {
        val enabled: Boolean
        // With a maximum of 500 and a minimum of 0, an amount of 500 enables the button, while 0
        // or 500.01 disables it: the upper bound is inclusive and the lower bound exclusive. A
        // null amount always disables it.
        if ((this.tmpStepData.amount == null) ||
            !(this.tmpStepData.amount!! <= this.viewModel.montantMaxActe) ||
            !(this.tmpStepData.amount!! > this.tmpStepData.minimumAmount)
        ) {
            enabled = false
        } else {
            enabled = true
        }
        (this.binding!!.secondary as Button).isEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E3_MONTANT), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two announcements are queued, the step title first and then its accessibility text.
        view.announceForAccessibility(getString(R.string.en_montant))
        view.announceForAccessibility(getString(R.string.en_montant_accessibilite))
        (getActivity() as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.en_montant_paiement),
            getString(R.string.en_montant_description)
        )
        (getActivity() as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.en_montant_paiement)))
        ((getActivity() as? BaseActivity)?.backButton)?.contentDescription = getString(R.string.accessibility_aide)
        (this.binding!!.senary as ImageButton).setOnClickListener(this.acteListener)
        (this.binding!!.tertiary as ChampSaisieMontantFacture).setOn(
            this.amountChangedListener,
            true
        )
        (this.binding!!.tertiary as ChampSaisieMontantFacture).configure(
            getString(R.string.en_cmps_montant),
            SaisieInputFilter(0)
        )
        (this.binding!!.tertiary as ChampSaisieMontantFacture).setPlaceholderTextAppearance(
            R.style.Text_Style_NewLabel2
        )
        (this.binding!!.tertiary as ChampSaisieMontantFacture)!!
            .getEditText()!!.setOnFocusChangeListener(this.focusListener)
        (this.binding!!.tertiary as ChampSaisieMontantFacture)!!.setLabelColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.facture_label_color
            )
        )
        // A saved amount is shown with two decimals in the default locale, so 12.5 becomes 12.50
        // or 12,50 depending on the decimal separator.
        val d = this.tmpStepData.amount
        if (d != null) {
            (this.binding!!.tertiary as ChampSaisieMontantFacture)!!.getEditText()!!
                .setText(java.lang.String.format("%.2f", d))
        }
        (this.binding!!.secondary as Button).setOnClickListener(this.hubListener)
        // Sets the initial enabled state from the loaded data, since no edit may have happened
        // yet.
        updateSubmitButton()
    }
}
