/*
 * Screen for typing a free-text address for the other-country path and storing it as the address
 * step's fullAddress. Two view models are involved. The wizard view model provides the AddressData
 * of SAISIE_ADRESSE_COMPLETE, and SimpleStateViewModel.pendingState holds the text being edited.
 * onViewCreated copies the stored address into pendingState and then into the input field. Button
 * clicks and text edits are forwarded through dispatching listeners.
 */
package address.detail

import stepdata.AddressData
import address.AddressStep
import address.AddressWizardViewModel
import address.SimpleStateViewModel
import app.base.BaseScreenFragment
import app.host.TelemetryHolder
import app.nav.host.DispatchingClickListener
import app.text.FragmentViewModels
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.tools.AccessibilityTextDelegate
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.SaisieInputFilter
import fr.ixneria.it.tools.TagChangementAdressePostale
import messagerie.ui.DispatchingTextWatcher
import androidx.viewbinding.ViewBindings as ViewFinder
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ForeignAddressFragment : BaseScreenFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every `binding!!` in onViewCreated relies
     * on running in between.
     */
    var binding: TelemetryHolder? = null

    lateinit var stepData: AddressData

    /**
     * Both delegates use the host activity's store, extras and factory (cases 3 to 5 and 6 to 8),
     * so the state they hold is shared with other fragments of the same activity.
     */
    val  infoViewModelDelegate = FragmentViewModels.createViewModelLazy(this, SimpleStateViewModel::class, ViewModelOwnerSupplier(3, this), ViewModelOwnerSupplier(4, this), ViewModelOwnerSupplier(5, this))

    private val ssvm: SimpleStateViewModel
        get() = infoViewModelDelegate.value as SimpleStateViewModel

    val  viewModelDelegate = FragmentViewModels.createViewModelLazy(this, AddressWizardViewModel::class, ViewModelOwnerSupplier(6, this), ViewModelOwnerSupplier(7, this), ViewModelOwnerSupplier(8, this))

    private val viewModel: AddressWizardViewModel
        get() = viewModelDelegate.value as AddressWizardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_foreign_address, container, false)
        // As in the other screens, `id` always names the view being looked up, so the failure
        // message names the first missing one.
        var id = R.id.btn_confirmer
        val btnConfirmer = ViewFinder.findChildViewById(view, id) as Button?
        if (btnConfirmer != null) {
            id = R.id.et_saisie_adresse
            val etSaisieAdresse = ViewFinder.findChildViewById(view, id) as TextInputEditText?
            if (etSaisieAdresse != null) {
                id = R.id.til_saisie_adresse
                val inputLayout = ViewFinder.findChildViewById(view, id) as TextInputLayout?
                if (inputLayout != null) {
                    id = R.id.tv_warning
                    val tvWarning = ViewFinder.findChildViewById(view, id) as TextView?
                    if (tvWarning != null) {
                        id = R.id.tv_warning_boldtext
                        val tvWarningBoldtext = ViewFinder.findChildViewById(view, id) as TextView?
                        if (tvWarningBoldtext != null) {
                            val layout = view as ConstraintLayout
                            // The two warning text views are required for the layout to be
                            // accepted, but only the button and the input field are kept in the
                            // binding.
                            binding = TelemetryHolder(layout, btnConfirmer, etSaisieAdresse, 17)
                            return layout
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseActivity = getActivity() as? BaseActivity
        if (baseActivity != null) {
            baseActivity.setToolbarTitleAndDescription(getString(R.string.saisie_adresse_title), getString(R.string.saisie_adresse_title))
        }
        val baseActivity2 = getActivity() as? BaseActivity
        if (baseActivity2 != null) {
            baseActivity2.backButton?.contentDescription = getString(R.string.btn_retour_accessibilite)
        }
        (binding!!.secondary as Button).isEnabled = false
        // Input filter and text watcher are attached before the text is set below, so the initial
        // text also passes through them.
        val saisieInputFilter = SaisieInputFilter(1)
        (binding!!.tertiary as TextInputEditText).filters = arrayOf(saisieInputFilter as InputFilter)
        val onCountryUpdate = DispatchingTextWatcher(5, this)
        (binding!!.tertiary as TextInputEditText).addTextChangedListener(onCountryUpdate)
        val toHideAllRadio = DispatchingClickListener(6, this)
        (binding!!.secondary as Button).setOnClickListener(toHideAllRadio)
        val aSizeCounter = ""
        val accessibilityTextDelegate = AccessibilityTextDelegate(aSizeCounter, 1)
        (binding!!.tertiary as TextInputEditText).setAccessibilityDelegate(accessibilityTextDelegate)
        val addressWizardViewModel = viewModel
        // Kept in a lateinit field, so it must be read only after onViewCreated has run.
        val addressAutreData = addressWizardViewModel.getStepState(AddressStep.SAISIE_ADRESSE_COMPLETE) as AddressData
        stepData = addressAutreData
        val ssvm = ssvm
        val liveStateData = ssvm.pendingState
        val nullableAddress3 = stepData.fullAddress
        // Overwrites any earlier pendingState value on each view creation, using the stored
        // fullAddress or "" when it is null.
        liveStateData.value = nullableAddress3 ?: ""
        val ssvm_2 = ssvm
        // The field is filled from pendingState rather than directly from stepData, so both start
        // with the same text.
        val j6 = ssvm_2.pendingState.value as CharSequence?
        (binding!!.tertiary as TextInputEditText).setText(j6)
        val nullableAddress = stepData.fullAddress
        val address2 = nullableAddress
        // The confirm button was disabled above and is enabled here only for a non-blank stored
        // address; "   " keeps it disabled.
        if (address2 != null) {
            val isnNullOrEmpty = !address2.isBlank()
            if (isnNullOrEmpty) {
                (binding!!.secondary as Button).isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-view tag is sent on every resume.
        val aSizeCounter = TagChangementAdressePostale(AddressScreen.Etape2_adresse_etranger)
        val baseActivity = requireContext()
        AppUtils2.trackTag(aSizeCounter, baseActivity)
    }
}
