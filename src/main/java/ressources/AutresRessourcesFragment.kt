/*
 * Shows the CSS other-resources step as a list of beneficiaries and enables the action button only
 * when the answers of every beneficiary are complete. onCreateView inflates and checks the layout
 * and loads the step data from the activity-scoped view model. onViewCreated then attaches the
 * adapter, sizes the validity flags and computes the first button state. updateItem writes an
 * edited beneficiary back into the step data and recomputes the flags.
 */
package ressources

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.base.BaseScreenFragment
import app.beneficiary.AutresRessourcesStepData
import app.binding.ListHolder
import app.clicks2.ClickDispatcher
import app.css.CssStep
import app.css.CssStepViewModel
import app.ui.BaseActivity
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S

class AutresRessourcesFragment : BaseScreenFragment() {
    /**
     * Holds the views between onCreateView and onDestroyView and is null outside that window, so
     * every !! use expects a live view.
     */
    private var binding: ListHolder? = null

    /**
     * Its beneficiaries list is changed in place by updateItem.
     */
    lateinit var tmpStepData: AutresRessourcesStepData

    val viewModel: CssStepViewModel by activityViewModels()

    private val clickListener = ClickDispatcher(3, this)

    /**
     * Holds one flag per beneficiary and stays empty until onViewCreated sizes it.
     */
    private var validFlags: BooleanArray = BooleanArray(0)

    private fun updateButtonState(beneficiaries: List<BeneficiaireCSS>) {
        beneficiaries.forEachIndexed { index, beneficiary ->
            if (index == 0) {
                // The first beneficiary must also answer the owner-or-free-housing question, while
                // later ones need only the four income answers.
                validFlags[index] = beneficiary.proprietaireOuHebergeGratuit != null &&
                        beneficiary.ijPercues != null &&
                        beneficiary.sansEmploiEtRemunerationStage != null &&
                        beneficiary.percoitAllocationChomage != null &&
                        beneficiary.percoitAllocationSolidariteSpecifique != null
            } else {
                // A beneficiary marked under sixteen needs no answers and counts as valid.
                if (beneficiary.moinsSeizeAns) {
                    validFlags[index] = true
                } else {
                    validFlags[index] = beneficiary.ijPercues != null &&
                            beneficiary.sansEmploiEtRemunerationStage != null &&
                            beneficiary.percoitAllocationChomage != null &&
                            beneficiary.percoitAllocationSolidariteSpecifique != null
                }
            }
        }
        // all() on an empty array is true, so a step with no beneficiaries leaves the button
        // enabled.
        binding!!.actionButton.isEnabled = validFlags.all { it }
    }

    fun updateItem(item: BeneficiaireCSS, index: Int) {
        val beneficiaries = tmpStepData.beneficiaires
        // validFlags was sized from this list in onViewCreated, so index must stay below that
        // size.
        beneficiaries[index] = item
        updateButtonState(beneficiaries)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_css_autres_ressources, container, false)

        // Each required view is looked up in turn, and a missing one fails at once with its
        // resource name; container and title are checked but not kept.
        val actionButton = view.findViewById<MaterialButton>(R.id.btnAction) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnAction)}")
        }
        view.findViewById<LinearLayout>(R.id.container) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.container)}")
        }
        val itemList = view.findViewById<RecyclerView>(R.id.itemList) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.itemList)}")
        }
        view.findViewById<TextView>(R.id.title) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        }
        // The inflated root is cast to RelativeLayout, so the layout's root must be one.
        binding = ListHolder(view as RelativeLayout, actionButton, itemList, 1)
        // The cast expects the view model to hold AutresRessourcesStepData for the
        // AUTRESRESSOURCES step.
        tmpStepData = this.viewModel.getStepData(CssStep.AUTRESRESSOURCES) as AutresRessourcesStepData
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while tmpStepData stays, so the flags can be rebuilt when the view is
        // next created.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E5_FORMULAIRE_QUESTIONS), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.css_ressources_coordonnees_bancaires_header), getString(R.string.css_ressources_coordonnees_bancaires_header))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_ressources_coordonnees_bancaires_header)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.descr_retour)
        (activity as? BaseActivity)?.updateAccessibilityOrder()
        binding!!.actionButton.setOnClickListener(this.clickListener)
        val beneficiaries = tmpStepData.beneficiaires
        binding!!.itemList.adapter = MultiViewAdapter(beneficiaries, this)
        validFlags = BooleanArray(beneficiaries.size)
        // Sets the button state before any edit, from the answers already stored.
        updateButtonState(beneficiaries)
    }
}
