/*
 * Screen where the user picks a mutuelle for each beneficiary of a CSS request step, working on a
 * ChoixOrganismeStepData held by the activity-scoped CssStepViewModel. onCreateView must run
 * first: it builds the binding by hand and loads the step data that every later method reads.
 * onViewCreated merges a beneficiary passed back through the arguments, sets the title from the
 * view model's validity flags, and wires the list adapter, the Next button and the apply-to-all
 * checkbox. Propagation copies the first beneficiary's mutuelle to the others and clears their
 * gestionnaire choices, after which the Next button state is recomputed.
 */
package app.clicks2

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.base.BaseScreenFragment
import app.css.CssStep
import app.css.CssStepViewModel
import app.beneficiary.ChoixOrganismeStepData
import app.ui.BaseActivity
import beneficiaire.ui.BeneficiaireAdapter

import fr.ixneria.it.activity.databinding.CssChoixMutuelleFragmentBinding
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SelectionMode

class MutuelleChoiceFragment : BaseScreenFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called in that window.
     */
    private var binding: CssChoixMutuelleFragmentBinding? = null
    private var adapter: BeneficiaireAdapter? = null
    /**
     * Taken from the first beneficiary in onViewCreated and copied to others by
     * applyMutuelleToAll; when null, nothing is copied.
     */
    private var mutuelleChoisie: MutuelleInfosTO? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tmpStepData: ChoixOrganismeStepData
    private var numeroMutuelleCpam: String = ""

    val viewModel: CssStepViewModel by activityViewModels()

    /**
     * Public accessor for the step data, subject to the same onCreateView precondition as the
     * field.
     */
    fun getTmpStepData(): ChoixOrganismeStepData = tmpStepData

    /**
     * Non-cancelable dialog whose positive button only dismisses it.
     */
    private fun showInformationDialog(message: Int) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Information")
            setMessage(message)
            setCancelable(false)
            setPositiveButton(2131952944) { _, _ -> }
        }.create().show()
    }

    /**
     * Built once per fragment instance and attached to the Next button in onViewCreated.
     */
    private val clickListener = ClickDispatcher(0, this)

    /**
     * Clears every gestionnaire choice and, if a mutuelle is chosen, assigns it to each
     * beneficiary that differs, or to all when applyToAll is true. Example: with three
     * beneficiaries, two already matching, and applyToAll false, only the third is reassigned. A
     * false argument therefore still clears gestionnaires and overwrites differing mutuelles.
     */
    private fun applyMutuelleToAll(applyToAll: Boolean) {
        var hasChanged = false
        tmpStepData.beneficiaires.forEach { beneficiaire ->
            if (beneficiaire.infoGestionnaireChoisi != null) {
                hasChanged = true
                beneficiaire.infoGestionnaireChoisi = null
            }

            mutuelleChoisie?.let {
                if (!beneficiaire.isMutuelleEqualsTo(it) || applyToAll) {
                    hasChanged = true
                    beneficiaire.infosMutuelleChoisie = it
                }
            }
        }
        // Redraws the whole range because any row may have changed; skipped when nothing did, but
        // the button is still recomputed.
        if (hasChanged) {
            adapter?.notifyItemRangeChanged(0, tmpStepData.beneficiaires.size)
        }
        updateNextButton()
    }

    private fun updateNextButton() {
        // Enabled only once every beneficiary has either a mutuelle or a gestionnaire chosen
        val isAnyBenefChooseOther = tmpStepData.beneficiaires.find { it.infosMutuelleChoisie == null && it.infoGestionnaireChoisi == null } == null
        binding!!.cssBoutonSuivant.isEnabled = isAnyBenefChooseOther
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Layout inflated directly; the binding is assembled below from individually checked
        // children.
        val view = inflater.inflate(2131558499, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = 2131361936
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131361936)
        if (titleText != null) {
            missingId = 2131362095
            val nextButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362095)
            if (nextButton != null) {
                missingId = 2131362219
                val applyToAllCheckbox = ViewBindings.findChildViewById<CustomRadioButtonComponent>(view, 2131362219)
                if (applyToAllCheckbox != null) {
                    missingId = 2131362234
                    val checkboxLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362234)
                    if (checkboxLayout != null) {
                        missingId = 2131362459
                        val beneficiairesList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362459)
                        if (beneficiairesList != null) {
                            missingId = 2131362703
                            // Only checked for presence; this view is not passed into the binding.
                            if (ViewBindings.findChildViewById<NestedScrollView>(view, 2131362703) != null) {
                                missingId = 2131363573
                                val separator = ViewBindings.findChildViewById<View>(view, 2131363573)
                                if (separator != null) {
                                    val localBinding = CssChoixMutuelleFragmentBinding(
                                        view as RelativeLayout,
                                        titleText,
                                        nextButton,
                                        applyToAllCheckbox,
                                        checkboxLayout,
                                        beneficiairesList,
                                        separator
                                    )
                                    binding = localBinding
                                    // Loaded here so it is ready for onViewCreated; the cast
                                    // throws ClassCastException if the stored step data has
                                    // another type.
                                    tmpStepData = viewModel.getStepData(CssStep.CHOIXORGANISME) as ChoixOrganismeStepData
                                    return localBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed; missingId still holds the id of the first absent view,
        // reported by resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()

        // Sends the screen tag on every resume, not only on first display.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E3_ECRAN_BASE), requireContext())

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.let {
            it.setToolbarTitleAndDescription(getString(2131952360), getString(2131952359))
            it.setStyledTitle(SpannedString(getString(2131952360)))
            it.backButton?.contentDescription = getString(2131954439)
        }

        arguments?.run {
            // A beneficiary updated elsewhere replaces the list entry with the same id; that id
            // must be present, since indexOfFirst gives -1 and set would then throw.
            val intentBenef = getSerializable("CSS_AD_MUTUELLE_UPDATE") as BeneficiaireCSS?
            if (intentBenef != null) {
                val indexBenef = tmpStepData.beneficiaires.indexOfFirst { it.id == intentBenef.id }
                tmpStepData.beneficiaires.set(indexBenef, intentBenef)
                // Any gestionnaire choice other than keeping the current organism unchecks the
                // apply-to-all flag, restored into the checkbox further down.
                if (intentBenef.infoGestionnaireChoisi != null && intentBenef.infoGestionnaireChoisi != GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME) {
                    tmpStepData.changeOrganism = false
                }
                updateNextButton()
            }
            // Emptied so a recreated view does not apply the same update again.
            clear()
        }

        (activity as? BaseActivity)?.updateAccessibilityOrder()

        // Used to choose between the two title variants for the first beneficiary.
        numeroMutuelleCpam = DataManager.instance.getConfigValue(ConfigKey.css_numeromutuellecpam)
        val nbBenef = tmpStepData.beneficiaires.size
        val multipleBenef = nbBenef > 1
        // Throws if the list is empty; this beneficiary's mutuelle is the one later propagated.
        val firstBenef = tmpStepData.beneficiaires[0]

        mutuelleChoisie = firstBenef.infosMutuelleChoisie

        firstBenef.let { beneficiaire ->

            if (viewModel.isRessourcesValid == true) {

                // Affichage du changement
                binding!!.cssMutuelleTitre.text = if (beneficiaire.isCPAMMutuelle(numeroMutuelleCpam)) {
                    requireContext().getString(2131952428, mutuelleChoisie?.getRaisonSociale())
                } else {
                    requireContext().getString(2131952426, mutuelleChoisie?.getRaisonSociale())
                }

                // Appliquer à tout
                if (viewModel.isFoyerValid == true) {
                    // The adapter is still null at this point, so no row refresh happens here; the
                    // adapter created below already sees the propagated data.
                    showInformationDialog(2131952423)
                    applyMutuelleToAll(true)

                } else if (multipleBenef) {
                    // The checkbox appears only with several beneficiaries and when the household
                    // flag is not true.
                    binding!!.cssCheckboxLayout.visibility = View.VISIBLE
                    binding!!.autocompleteUnderline.visibility = View.GONE
                }

            } else {
                if (beneficiaire.hasMutuelle()) {
                    binding!!.cssMutuelleTitre.text = requireContext().getString(2131952427)
                } else {
                    binding!!.cssMutuelleTitre.text = requireContext().getString(2131952422)
                    if (beneficiaire.infoGestionnaireChoisi == null && tmpStepData.assureWarned) {
                        showInformationDialog(2131952421)
                        // Reset so this warning shows once for this step data.
                        tmpStepData.assureWarned = false
                    }
                }
            }
        }

        // Gestion de la checkbox
        if(multipleBenef) {
            // Set before the change listener is attached below, so restoring the state does not
            // trigger propagation.
            binding!!.cssCheckboxAppliquerTous.isChecked  = tmpStepData.changeOrganism
        }

        // A null flag counts as false: selection is disabled only when the household is valid,
        // actions are hidden only when resources are valid.
        adapter = BeneficiaireAdapter(
            context = requireContext(),
            items = tmpStepData.beneficiaires,
            listener = this,
            selectionDisabled = viewModel.isFoyerValid ?: false,
            hideActions = viewModel.isRessourcesValid ?: false
        )
        binding!!.cssListeBeneficiaires.adapter = adapter

        binding!!.cssBoutonSuivant.setOnClickListener(clickListener)

        val renonceAutreChoixText = getString(2131952395)

        binding!!.cssCheckboxAppliquerTous.run {
            setText(renonceAutreChoixText)
            setTextSizeComponent(14f)
            setRadioTextMarginStart(0)
            setRadioContainerMarginStart(0f)
            refresh()
            setAccessibilityMode(SelectionMode.SINGLE_ITEM)
            // Each toggle stores the flag and propagates; unchecking still runs
            // applyMutuelleToAll(false).
            setOnCheckedChangeListener { isChecked ->
                tmpStepData.changeOrganism = isChecked
                applyMutuelleToAll(isChecked)
            }
        }

        // Final recompute after any argument merge or forced propagation above.
        updateNextButton()
    }
}
