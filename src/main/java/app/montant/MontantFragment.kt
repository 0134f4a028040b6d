/*
 * Screen for entering the amount of the ACTE_EFFECTUE step. It inflates the button layout, loads
 * that step's result from the StepViewModel into tmpStepData, and wires the back, validate, text
 * and focus listeners. The confirm button follows the range check in updateConfirmButtonState, and
 * the binding is valid only between onCreateView and onDestroyView.
 */
package app.montant

import address.detail.FocusChangeHandler
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.base.BaseScreenFragment
import app.camera.AppComponent
import app.fsp.beneficiaire.ViewModelLambda
import app.states.InvoiceState
import app.states.MedecinState
import app.text.FragmentViewModels
import app.ui.BaseActivity
import app.wizard.EventType
import app.wizard.StepViewModel
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.SaisieInputFilter
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.widget.ChampSaisieMontantFacture
import fr.ixneria.it.widget.ChampSaisieMontantNew
import messagerie.ui.DispatchingTextWatcher
import java.util.Locale

class MontantFragment : BaseScreenFragment() {
    /**
     * Holds the inflated views and is null outside the view lifecycle, so each access with !!
     * assumes the view exists.
     */
    var binding: AppComponent? = null
    /**
     * Resolves the StepViewModel lazily on first use of viewModel, with ViewModelFactoryProvider
     * in mode 0 as the last provider.
     */
    val viewModelLazy = FragmentViewModels.viewModels(
        this, StepViewModel::class,
        ViewModelLambda(28, this),
        ViewModelLambda(29, this),
        ViewModelFactoryProvider(0, this)
    )
    /**
     * Set in onCreateView from the ACTE_EFFECTUE step result; reading it before then throws.
     */
    lateinit var tmpStepData: InvoiceState
    val backClickListener = ActionClickListener(this, 0)
    val validateClickListener = ActionClickListener(this, 1)
    val amountChangeListener = DispatchingTextWatcher(26, this)
    internal val focusChangeListener = FocusChangeHandler(10, this)

    /**
     * Enables confirm only when an amount is set, is at most viewModel.elapsed and is strictly
     * above minimumAmount; with a minimum of 0 and elapsed of 50, an amount of 30 enables it,
     * while 0 or 60 disables it.
     */
    fun updateConfirmButtonState() {
        val b = this.tmpStepData
        val flag = if (b.amount != null) {
            val b1 = tmpStepData.amount!!
            if (b1 <= viewModel.elapsed) {
                val b2 = tmpStepData.amount!!
                b2 > tmpStepData.minimumAmount
            } else false
        } else false
        val views = binding!!
        (views.secondary as Button).isEnabled = flag
    }

    val viewModel: StepViewModel
        get() = viewModelLazy.value as StepViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppComponent.inflateButtonLayout(inflater, container)
        val d = viewModel.getStepResult(EventType.MEDECIN) as MedecinState?
        this.tmpStepData = viewModel.getStepResult(EventType.ACTE_EFFECTUE) as InvoiceState
        val views = binding!!
        return views.primary as RelativeLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views; later !! accesses
        // would throw.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sends the amount screen's analytics tag on every resume, not only on the first display.
        AppUtils2.trackTag(
            TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E3_MONTANT),
            requireContext()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.announceForAccessibility(getString(2131953103))
        view.announceForAccessibility(getString(2131953037))
        // Each activity lookup uses as?, so toolbar setup is skipped when the host is not a
        // BaseActivity.
        val baseActivity = activity as? BaseActivity
        baseActivity?.setToolbarTitleAndDescription(
            getString(2131953035),
            getString(2131953034)
        )
        val baseActivity2 = activity as? BaseActivity
        baseActivity2?.setStyledTitle(SpannedString(getString(2131953035)))
        val baseActivity3 = activity as? BaseActivity
        if (baseActivity3 != null) {
            baseActivity3.backButton?.contentDescription = getString(2131954439)
        }
        val views = binding!!
        (views.senary as ImageButton).setOnClickListener(backClickListener)
        (views.tertiary as ChampSaisieMontantFacture).setTextWatcher(amountChangeListener, true)
        val string = getString(2131952795)
        val amountFilter = SaisieInputFilter(0)
        val amountField: ChampSaisieMontantNew = views.tertiary as ChampSaisieMontantFacture
        amountField.setHintAndFilter(string, amountFilter)
        amountField.setPlaceholderTextAppearance(2132017505)
        (views.tertiary as ChampSaisieMontantFacture).editText.onFocusChangeListener =
            focusChangeListener
        (views.tertiary as ChampSaisieMontantFacture).setLabelColor(ContextCompat.getColor(requireContext(), 2131099764))
        // A previously entered amount is shown with two decimals in French format; for example,
        // 12.5 becomes 12,50.
        val b = tmpStepData.amount
        if (b != null) {
            (views.tertiary as ChampSaisieMontantFacture).editText
                .setText(java.lang.String.format(Locale.FRANCE, "%.2f", b))
        }
        (views.secondary as Button).setOnClickListener(validateClickListener)
        // Sets the initial button state so that a prefilled amount is reflected before any edit.
        updateConfirmButtonState()
    }
}
