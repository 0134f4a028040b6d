/*
 * Screen of a step flow where the user reviews each beneficiary's other resources and may tick a
 * "no resources" option. It takes its step data from an activity-shared CssStepViewModel in
 * onCreateView. In onViewCreated it merges in a beneficiary passed through the arguments, then
 * binds the list, the radio and the continue button. updateContinueButton recomputes the radio
 * state and the button enablement from the beneficiaries. Two ResourceClickListener instances
 * route the toolbar action to a help page and the continue button to saving the draft and moving
 * on.
 */
package ressources

import android.os.Build
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.async.ResultCallback
import app.base.BaseScreenFragment
import app.binding.FragmentLayoutBinding
import app.css.CssStep
import app.css.CssStepViewModel
import app.date.DateUtils
import app.ui.BaseActivity
import beneficiaire.ui.AccountsAdapter
import com.google.android.material.button.MaterialButton
import androidx.fragment.app.activityViewModels
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SelectionMode
import app.beneficiary.AutresRessourcesStepData

class OtherResourcesFragment : BaseScreenFragment() {
    /**
     * Holds the views found in onCreateView and is cleared in onDestroyView, so the binding!!
     * accesses only work between those two callbacks.
     */
    private var binding: FragmentLayoutBinding? = null
    private var adapter: AccountsAdapter? = null
    /**
     * Set in onCreateView, which must run before onViewCreated, the adapter setup or the continue
     * listener read it.
     */
    lateinit var tmpStepData: AutresRessourcesStepData
    /**
     * Shared with the activity; the view model is created on first access to value.
     */
    val viewModel: kotlin.Lazy<CssStepViewModel> = activityViewModels()
    /**
     * Mode 0, used as the toolbar's first action, opens the help page for this step.
     */
    private val confirmClickListener: ResourceClickListener =
        ResourceClickListener(
            this,
            0,
        )
    /**
     * Mode 1, attached to the continue button, stores the draft and navigates to the next screen.
     */
    private val continueClickListener: ResourceClickListener =
        ResourceClickListener(
            this,
            1,
        )

    /**
     * Only beneficiaries whose moinsSeizeAns is false count. Example: with two such beneficiaries,
     * one reporting aucuneRessourcesPercues and one with nothing declared, the radio is left
     * unchecked and the flag false. The button is still enabled because one of them has declared
     * resources.
     */
    fun updateContinueButton() {
        val beneficiaires: MutableList<BeneficiaireCSS> = ArrayList()
        for (beneficiaireCSS in tmpStepData.beneficiaires) {
            if (!beneficiaireCSS.moinsSeizeAns) {
                beneficiaires.add(beneficiaireCSS)
            }
        }
        // With no eligible beneficiary the button is disabled, and the radio and the
        // aucuneRessources flag keep their previous values.
        if (beneficiaires.isEmpty()) {
            (binding!!.actionButton as MaterialButton)
                .setEnabled(false)
            return
        }
        var tous = true
        // The radio is checked only if every eligible beneficiary has declared resources with
        // aucuneRessourcesPercues true; the first null or false entry stops the scan.
        for (beneficiaire in beneficiaires) {
            if (beneficiaire.ressourcesDeclarees == null || beneficiaire.ressourcesDeclarees?.aucuneRessourcesPercues != true) {
                tous = false
                break
            }
        }
        // Keeps the radio and the step data flag in sync, replacing whatever value the flag held
        // before this call.
        if (tous) {
            (binding!!.inputView as CustomRadioButtonComponent).setChecked(true)
            tmpStepData.aucuneRessources = true
        } else {
            (binding!!.inputView as CustomRadioButtonComponent).setChecked(false)
            tmpStepData.aucuneRessources = false
        }

        val buttonContinue = binding!!.actionButton as MaterialButton
        if (beneficiaires.isNotEmpty()) {
            // Enabled as soon as one beneficiary has declared resources
            for (beneficiaire in beneficiaires) {
                if (beneficiaire.ressourcesDeclarees != null) {
                    buttonContinue.setEnabled(true)
                    return
                }
            }
            buttonContinue.setEnabled(false)
        } else {
            buttonContinue.setEnabled(false)
        }
    }

    /**
     * Needs both tmpStepData and binding, so it is called from onViewCreated after both are set.
     */
    fun setupRecyclerView() {
        adapter = AccountsAdapter(requireContext(), tmpStepData.beneficiaires, this)
        (binding!!.scrollView as RecyclerView).setAdapter(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // Each required view is looked up in turn. missingViewId always names the view currently
        // being checked, so the exception reports the first one absent from the inflated layout.
        val rootView = inflater.inflate(R.layout.css_repartition_resources_fragment, viewGroup, false)
        var missingViewId = R.id.buttonContinue
        val button = rootView.findViewById<MaterialButton>(R.id.buttonContinue)
        if (button != null) {
            missingViewId = R.id.css_radio_aucune_autres_ressources
            val radioButton = rootView.findViewById<CustomRadioButtonComponent>(R.id.css_radio_aucune_autres_ressources)
            if (radioButton != null) {
                missingViewId = R.id.linear_layout_button_continue
                if (rootView.findViewById<LinearLayout>(R.id.linear_layout_button_continue) != null) {
                    missingViewId = R.id.recyclerView
                    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
                    if (recyclerView != null) {
                        missingViewId = R.id.nested_scroll_view
                        if (rootView.findViewById<NestedScrollView>(R.id.nested_scroll_view) != null) {
                            missingViewId = R.id.text_view
                            val textView = rootView.findViewById<TextView>(R.id.text_view)
                            if (textView != null) {
                                binding =
                                    FragmentLayoutBinding(
                                        rootView as RelativeLayout,
                                        button,
                                        radioButton,
                                        recyclerView,
                                        textView,
                                        2,
                                    )
                                // Step data is read from the shared view model only once every
                                // view is found; getStepData must return an
                                // AutresRessourcesStepData for this step or the cast throws.
                                tmpStepData = viewModel.value.getStepData(CssStep.AUTRESRESSOURCES) as AutresRessourcesStepData
                                return binding!!.root!!
                            }
                        }
                    }
                }
            }
        }
        val str = "Missing required view with ID: "
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw NullPointerException(str + rootView.getResources().getResourceName(missingViewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Sends the screen tracking tag on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E5_ECRAN_BASE), requireContext())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.other_resources_title), getString(R.string.other_resources_title))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.other_resources_title)))
        (activity as? BaseActivity)?.backButton
            ?.setContentDescription(getString(R.string.return_foc))
        (activity as BaseActivity?)
            ?.setFirstAction(
                "",
                R.drawable.ic_cross,
                confirmClickListener,
                R.string.stop,
            )
        // The traversal-order call exists from API 22 onward; it makes screen readers visit the
        // title after the back button.
        if (Build.VERSION.SDK_INT >= 22) {
            val titleView = (activity as? BaseActivity)?.titleView
            if (titleView != null) {
                titleView.setAccessibilityTraversalAfter((activity as BaseActivity?)!!.backButton!!.id)
            }
        }
        // A BeneficiaireCSS passed in the arguments under CSS_AYANT_DROIT_AUTRES_RESSOURCES
        // replaces the step data entry with the same id.
        if (arguments != null) {
            val beneficiaireCSS =
                arguments!!.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS?
            if (beneficiaireCSS != null) {
                val iterator = tmpStepData.beneficiaires.iterator()
                // Counts positions until an id matches; a match on the third entry leaves 2, and
                // an exhausted list leaves -1, so nothing is replaced.
                var indiceBeneficiaire = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        indiceBeneficiaire = -1
                        break
                    } else if (iterator.next().id == beneficiaireCSS.id) {
                        break
                    } else {
                        indiceBeneficiaire++
                    }
                }
                if (indiceBeneficiaire > -1) {
                    tmpStepData.beneficiaires[indiceBeneficiaire] = beneficiaireCSS
                }
                // If the "no resources" flag was set but the passed beneficiary has nothing
                // declared or does not report aucuneRessourcesPercues, the flag is cleared.
                if (tmpStepData.aucuneRessources) {
                    val ressourcesDeclarees = beneficiaireCSS.ressourcesDeclarees
                    if (ressourcesDeclarees == null || !ressourcesDeclarees.aucuneRessourcesPercues) {
                        tmpStepData.aucuneRessources = false
                    }
                }
            }
        }
        (activity as? BaseActivity)?.updateAccessibilityOrder()
        // The views are configured from the merged step data, so this must follow the argument
        // handling above.
        setupRecyclerView()
        (binding!!.actionButton as MaterialButton).setOnClickListener(continueClickListener)
        val texteRadio = getString(R.string.other_resources_aucune)
        val radio = binding!!.inputView as CustomRadioButtonComponent
        radio.setText(texteRadio)
        radio.applyDefaultStyle()
        radio.setTextSizeComponent(14f)
        radio.setRadioTextMarginStart(0)
        radio.setRadioContainerMarginStart(0f)
        radio.setAccessibilityMode(SelectionMode.SINGLE_ITEM)
        radio.setOnCheckedChangeListener(
            ResultCallback(
                8,
                radio,
                this,
            ),
        )
        // The initial radio state comes from the flag; updateContinueButton may then recompute
        // both from the beneficiaries.
        radio.setChecked(tmpStepData.aucuneRessources)
        updateContinueButton()
        // Both labels are parsed as MM/yyyy and re-formatted with a day. substring(3) drops the
        // two-digit day and its space, leaving the month name and year for the explanation text.
        val monthFormat = "MM/yyyy"
        val currentMonth = DateUtils.parseDate(monthFormat, viewModel.value.currentMonthLabel)
        val previousMonth = DateUtils.parseDate(monthFormat, viewModel.value.previousMonthLabel)
        val labelTrimesteres =
            requireContext().getString(
                R.string.other_resources_explanation_eddy,
                DateUtils.formatDate("dd MMMM yyyy", currentMonth).substring(3),
                DateUtils.formatDate("dd MMMM yyyy", previousMonth).substring(3),
            )
        (binding!!.container as TextView).setText(labelTrimesteres)
        (binding!!.container as TextView).setContentDescription(labelTrimesteres)
    }
}
