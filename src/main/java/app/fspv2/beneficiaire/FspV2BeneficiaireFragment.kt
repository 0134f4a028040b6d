/*
 * Shows the beneficiary list for one wizard step and writes the choice back to the activity-scoped
 * StepViewModel. onCreateView inflates the binding and takes the BENEFICIAIRE step object, and
 * onViewCreated then uses that object, so this order of calls matters. On validation the same step
 * object is edited in place and saved again under BENEFICIAIRE before the hub screen opens.
 */
package app.fspv2.beneficiaire

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseScreenFragment
import app.depot.DeferredActionRunner
import app.enummap.Navigator
import app.list.BeneficiaryListAdapter
import app.states.BeneficiaireState
import app.ui.BaseActivity
import app.wizard.EventType
import app.wizard.StepViewModel
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.FspBeneficiaireFragmentBinding
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier

/**
 * Beneficiary step of the second-version FSP: same screen as the first version, with its step data
 * kept in the wizard's StepViewModel.
 */
class FspV2BeneficiaireFragment : BaseScreenFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the !! uses below rely on that.
     */
    var binding: FspBeneficiaireFragmentBinding? = null
    /**
     * Activity scope lets all the wizard steps share the saved results.
     */
    val stepViewModel: StepViewModel by activityViewModels()
    val beneficiaireViewModel: FspV2BeneficiaireViewModel by viewModels()
    lateinit var tmpStepData: BeneficiaireState
    lateinit var adapter: BeneficiaryListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FspBeneficiaireFragmentBinding.inflate(inflater, container, false)
        // The cast throws if the stored result is null or is not a BeneficiaireState.
        tmpStepData = stepViewModel.getStepResult(EventType.BENEFICIAIRE) as BeneficiaireState
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E1_BENEFICIAIRE), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.e1_title_beneficiary_select),
            getString(R.string.e1_title_description)
        )
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.e1_title_beneficiary_select)))
        // Takes a copy of the LiveData value, or an empty list when the LiveData has no value.
        adapter = BeneficiaryListAdapter(ArrayList<BeneficiaireFSP>(beneficiaireViewModel.beneficiaires.value ?: emptyList()))
        // The saved beneficiary, if any, is shown selected.
        tmpStepData.beneficiaire?.let { current -> adapter.items.forEach { it.isSelected = it == current } }
        binding!!.listeDesBeneficiaires.adapter = adapter
        val validate = binding!!.btnValider as Button
        // Enabled at the start only when the adapter already reports a selection, such as the
        // saved beneficiary.
        validate.isEnabled = adapter.hasSelection()
        // first throws when no row is selected, so this click relies on a selection existing.
        validate.setOnClickListener {
            // The chosen beneficiary is saved before going back to the hub.
            tmpStepData.beneficiaire = adapter.items.first { it.isSelected }
            stepViewModel.saveStep(EventType.BENEFICIAIRE, tmpStepData)
            Navigator.instance().navigate(ScreenTag.FSP_HUB_TAG_V2, null)
        }
        binding!!.navigationIconInfo.setOnClickListener {
            // The progress indicator is shown right after the info page request starts.
            ServiceCalls.fetchHtmlFile(InfoPage.FSP_BENEFICIAIRE, (activity as? BaseActivity)?.mainCallback, this)
            (activity as? BaseActivity)?.showProgress()
        }
        val selectionRunner = DeferredActionRunner(11, this)
        // Each selection change from the adapter invokes the runner built with kind 11 and this
        // fragment.
        adapter.selectionListener = { selectionRunner() }
    }
}
