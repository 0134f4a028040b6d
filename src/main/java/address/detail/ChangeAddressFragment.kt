/*
 * Shows the insured person's current postal address and a list of address-change steps, and sends
 * the user to the screen for the step they pick. onCreateView inflates the layout and keeps the
 * required views in binding. onViewCreated then fills the address block, builds the step list from
 * the wizard view model and connects the adapter and the continue button. Taps on a step come back
 * through onAction, which chooses a navigation tag from that view model's step state. Registration
 * with DataManager.messageHandler happens in onViewCreated and is undone in onDestroy.
 */
package address.detail

import common.ViewModelLazy
import steps.Step
import address.AddressStep
import address.AddressWizardViewModel
import app.base.BaseScreenFragment
import app.dialogs.ActionListener
import app.dialogs.StepAdapter
import app.dialogs.StepItem
import app.enummap.Navigator
import app.nav.host.DispatchingClickListener
import app.text.FragmentViewModels
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagChangementAdressePostale
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.MessageHandler
import stepdata.AddressData
import stepdata.CountryStepData
import androidx.viewbinding.ViewBindings as ViewFinder
import android.os.Bundle
import android.text.SpannedString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChangeAddressFragment : BaseScreenFragment(), ActionListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so the `binding!!` reads in
     * onViewCreated depend on that window.
     */
    var binding: ViewModelLazy? = null
    var infoAssureTO: InfoAssureTO? = null
    lateinit var adapter: StepAdapter
    /**
     * Read once when the fragment is constructed; if it is null then, onAction never navigates.
     */
    val flowNavigator: Navigator? = Navigator.getInstance()

    /**
     * Built from the host activity's store, creation extras and factory (supplier cases 0, 1, 2),
     * so this view model is the same instance the step screens read.
     */
    val viewModelDelegate = FragmentViewModels.createViewModelLazy(this, AddressWizardViewModel::class, ViewModelOwnerSupplier(0, this), ViewModelOwnerSupplier(1, this), ViewModelOwnerSupplier(2, this))
    val viewModel: AddressWizardViewModel
        get() = viewModelDelegate.value as AddressWizardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_address, container, false)
        // `id` is reassigned before each lookup so that when a lookup fails it still holds the
        // missing view's id, which the exception message reports.
        var id = R.id.btn_continuer
        val btnContinuer = ViewFinder.findChildViewById(view, id) as Button?
        if (btnContinuer != null) {
            id = R.id.formLayout
            val formLayout = ViewFinder.findChildViewById(view, id) as NestedScrollView?
            if (formLayout != null) {
                id = R.id.mainLayout
                val mainLayout = ViewFinder.findChildViewById(view, id) as LinearLayoutCompat?
                if (mainLayout != null) {
                    id = R.id.rv_new_wizard
                    val rvWizard = ViewFinder.findChildViewById(view, id) as RecyclerView?
                    if (rvWizard != null) {
                        id = R.id.tv_adresse_postale_value
                        val tvAdressePostaleValue = ViewFinder.findChildViewById(view, id) as TextView?
                        if (tvAdressePostaleValue != null) {
                            id = R.id.tv_appelant_content_label
                            val tvAppelantContentLabel = ViewFinder.findChildViewById(view, id) as TextView?
                            if (tvAppelantContentLabel != null) {
                                val layout = view as ConstraintLayout
                                // tv_appelant_content_label must be present for the layout to be
                                // accepted, but it is not passed into the binding.
                                binding = ViewModelLazy(layout, btnContinuer, mainLayout, rvWizard, tvAdressePostaleValue, 29)
                                return layout
                            }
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
        // Empties the wizard's step states whenever this view is torn down, so the states do not
        // outlive this view.
        viewModel.stepStates.clear()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        val messageHandler = DataManager.messageHandler
        if (messageHandler != null) {
            // Undoes the `listeners.add(this)` from onViewCreated so the handler keeps no
            // reference to a destroyed fragment.
            messageHandler.listeners.remove(this)
        }
    }

    override fun onAction(step: Step, buttonId: ScreenTag?) {
        val enum2 = step as AddressStep
        // The when is used as a value and has no else branch, so any new AddressStep constant must
        // get its own branch here.
        val tagToSend = when (enum2) {
            AddressStep.CHOIX_PAYS_RESIDENCE -> ScreenTag.CHANGEMENT_ADRESSE_CHOIX_PAYS_RESIDENCE_TAG
            AddressStep.SAISIE_ADRESSE_COMPLETE -> {
                val enum3 = AddressStep.CHOIX_PAYS_RESIDENCE
                val enum4 = AddressStep.SAISIE_ADRESSE_COMPLETE
                val position: Boolean = true
                val resident = viewModel.getStepState(enum3) as CountryStepData
                // residesInFrance is compared with true, so a null answer falls through to the
                // other-country tag, the same as false.
                if (resident.residesInFrance == position) {
                    val addressData = viewModel.getStepState(enum4) as AddressData
                    // For a France address the tag depends on detailedAddress: if it is set the
                    // detailed screen is used, otherwise the simplified one.
                    if (addressData.detailedAddress != null) {
                        ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_DETAILLEE_TAG
                    } else {
                        ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_SIMPLIFIEE_TAG
                    }
                } else {
                    ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_AUTRE_PAYS_TAG
                }
            }
        }
        val nullableNavigator = flowNavigator
        if (nullableNavigator != null) {
            val it = nullableNavigator
            it.navigate(tagToSend, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same title is applied twice, once as plain toolbar text and once as styled text.
        // Each call checks again that the host is a BaseActivity.
        val activity = getActivity() as? BaseActivity
        if (activity != null) {
            activity.setToolbarTitle(getString(R.string.nouvelle_adresse_title_fragment))
        }
        val activity2 = getActivity() as? BaseActivity
        if (activity2 != null) {
            activity2.setStyledTitle(SpannedString(getString(R.string.nouvelle_adresse_title_fragment)))
        }
        val activity3 = getActivity() as? BaseActivity
        if (activity3 != null) {
            val backButton = activity3.backButton
            if (backButton != null) {
                backButton.setContentDescription(getString(R.string.btn_retour_accessibilite))
            }
        }
        val messageHandler = DataManager.messageHandler
        // When no handler exists, one is constructed with this fragment and not stored here. An
        // existing handler gets this fragment as a listener, its pendingItem is reset and it
        // dispatches again.
        if (messageHandler == null) {
            MessageHandler(getActivity(), this)
        } else {
            messageHandler.listeners.add(this)
            val messageHandler2 = DataManager.messageHandler!!
            messageHandler2.pendingItem = null
            messageHandler2.dispatch()
        }
        infoAssureTO = DataManager.getInfoAssure()
        val infoAssureTO2 = infoAssureTO

        run addressBlock@{
            // The address is shown only when isAdresseNPAI() is false and getAdressePostale() is
            // non-empty. A null infoAssureTO also gives an empty address, so it ends in the hidden
            // branch below.
            if (infoAssureTO2 == null || !infoAssureTO2.isAdresseNPAI()) {
                if (!TextUtils.isEmpty(infoAssureTO?.getAdressePostale())) {
                    val intPostalAdress = binding!!.addressValue as TextView
                    intPostalAdress.setText(infoAssureTO?.getAdressePostale())
                    val adresse = infoAssureTO?.getAdressePostale()
                    // Finds the first standalone five-digit group. For "12 RUE A 75001 PARIS" it
                    // returns "75001"; an address with no such group gives null.
                    val matcher: Matcher = Pattern.compile("\\b\\d{5}\\b").matcher(adresse!!)
                    val postalAddress =
                            if (matcher.find()) matcher.group() else null
                    if (AppUtils.isNotEmpty(postalAddress)) {
                        val adresse2 = adresse.lowercase(Locale.getDefault())
                        // Split the postal code after its first two digits so screen readers spell it out
                        val graphLink = Pattern.compile("^(.{2})(.)")
                        // For example "75001" becomes "75, 001": the pattern matches "750", and
                        // the first two characters are kept apart from the rest.
                        val addressData2 = graphLink.matcher(postalAddress!!).replaceFirst("$1, $2")
                        // Works on the lowercased address and replaces every five-digit group with
                        // the split form of the first one. "12 rue a 75001 paris" becomes "12 rue
                        // a 75, 001 paris", and the accessibility label is put in front of it.
                        val txt = Pattern.compile("\\b\\d{5}\\b").matcher(adresse2).replaceAll(addressData2)
                        val linearLayoutCompat2 = binding!!.addressLayout as LinearLayoutCompat
                        val txt_adresse = requireContext().getString(R.string.adresse_postale_label_accessibilite) + txt
                        linearLayoutCompat2.setContentDescription(txt_adresse)
                    } else {
                        val linearLayoutCompat2 = binding!!.addressLayout as LinearLayoutCompat
                        val txt_adresse = requireContext().getString(R.string.adresse_postale_label_accessibilite) + adresse.lowercase(Locale.getDefault())
                        linearLayoutCompat2.setContentDescription(txt_adresse)
                    }
                    AppUtils2.trackTag(TagChangementAdressePostale(AddressScreen.Hub_démarche_adresse_visible), requireContext())
                    // Leaves the block so the hiding and no-address tag below only run when no
                    // address was shown.
                    return@addressBlock
                }
            }
            // Reached when the address is flagged by isAdresseNPAI(), is empty, or no insured data
            // exists.
            val linearLayoutCompat2 = binding!!.addressLayout as LinearLayoutCompat
            // The empty layout takes no space.
            linearLayoutCompat2.setVisibility(View.GONE)
            AppUtils2.trackTag(TagChangementAdressePostale(AddressScreen.Hub_démarche_sans_adresse), requireContext())
        }
        val viewModel = viewModel
        val list = ArrayList<StepItem>()
        val context = viewModel.getApplication<android.app.Application>().applicationContext
        // The list follows the declaration order of AddressStep, one item per constant.
        for (stepType in AddressStep.values()) {
            var displayValue = ""
            when (stepType) {
                AddressStep.CHOIX_PAYS_RESIDENCE -> {
                    val resident_1 = viewModel.getStepState(stepType) as CountryStepData
                    val j: Boolean? = resident_1.residesInFrance
                    val countryLabel: String
                    // The label stays empty until the step is complete and residesInFrance is
                    // non-null. After that, true selects country_value_ita and false selects
                    // country_value_etranger.
                    countryLabel = if ((!viewModel.isStepComplete(stepType) || j == null)
                    ) {
                        ""
                    } else {
                        if (j) context.getString(R.string.country_value_ita) else context.getString(R.string.country_value_etranger)
                    }
                    list.add(StepItem(viewModel.areDependenciesSatisfied(stepType), viewModel.isStepComplete(stepType), false, stepType, countryLabel))
                }

                AddressStep.SAISIE_ADRESSE_COMPLETE -> {
                    val saisie_adresse_complete = viewModel.getStepState(stepType) as AddressData
                    if (viewModel.isStepComplete(stepType)) {
                        // fullAddress wins when set. Otherwise formatAddress() is used, with a
                        // non-empty complement put in front: complement "Bât B" and "1 rue A" give
                        // "Bât B, 1 rue A". An incomplete step shows "".
                        displayValue = saisie_adresse_complete.fullAddress ?: run {
                            var addrLine = saisie_adresse_complete.formatAddress()
                            val nonNullOrEmpty2 = saisie_adresse_complete.complement
                            val isNullOrEmpty2 = nonNullOrEmpty2.isNullOrEmpty()
                            if (!isNullOrEmpty2) {
                                addrLine = saisie_adresse_complete.complement + ", " + addrLine
                            }
                            addrLine
                        }
                    }
                    list.add(StepItem(viewModel.areDependenciesSatisfied(stepType), viewModel.isStepComplete(stepType), true, stepType, displayValue))
                }
            }
        }
        adapter = StepAdapter(requireContext(), list, this)
        (binding!!.recyclerView as RecyclerView).adapter = adapter

        // The button is switched on only here; when the address step is incomplete its enabled
        // state is left as the layout sets it.
        if (viewModel.isStepComplete(AddressStep.SAISIE_ADRESSE_COMPLETE)) {
            (binding!!.continueButton as Button).isEnabled = true
        }

        (binding!!.continueButton as Button).setOnClickListener(DispatchingClickListener(5, this))
    }
}
