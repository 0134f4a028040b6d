/*
 * Shows a selectable list of beneficiaries, pre-marks the one already stored in the step state and
 * enables confirmation once something is selected. The step view model lives in the activity's
 * store, through ViewModelLambda producers 0 to 2. The beneficiary view model draws its store,
 * extras and factory from one shared owner lazy. onCreateView must run before onViewCreated,
 * because it fills binding and tmpStepData. FspButtonListener later reads adapter, tmpStepData and
 * stepViewModel from this fragment.
 */
package app.fsp.beneficiaire

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseScreenFragment
import app.depot.DeferredActionRunner
import app.list.BeneficiaryListAdapter
import app.producer.OwnerProvider
import app.states.BeneficiaireState
import app.steps.MedecinType
import app.steps.MedecinViewModel
import app.text.FragmentViewModels
import app.text.LazyFactory
import app.ui.BaseActivity
import fr.ixneria.it.activity.databinding.FspBeneficiaireFragmentBinding
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier

class FspBeneficiaireFragment : BaseScreenFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and every !! access below relies on
     * that window.
     */
    var binding: FspBeneficiaireFragmentBinding? = null
    /**
     * The store and extras come from requireActivity(), so the step state outlives this fragment's
     * view and is seen by others using that store.
     */
    val stepViewModel: MedecinViewModel by FragmentViewModels.createViewModelLazy(
        this,
        MedecinViewModel::class,
        ViewModelLambda(0, this),
        ViewModelLambda(1, this),
        ViewModelLambda(2, this)
    )
    /**
     * run builds the delegate once, when the fragment is constructed. NONE mode means ownerLazy is
     * not synchronized, so it must be read from a single thread.
     */
    val beneficiaireViewModel: FspBeneficiaireViewModel by run {
        // One shared owner lazy for the store, the extras and the factory.
        val ownerLazy = LazyFactory.createLazy(
            LazyThreadSafetyMode.NONE,
            OwnerProvider(1, ViewModelLambda(3, this))
        )
        // Passing the same ownerLazy to all three producers makes the store, extras and factory
        // come from one owner instance.
        FragmentViewModels.createViewModelLazy(
            this,
            FspBeneficiaireViewModel::class,
            ViewModelStoreLambda(ownerLazy, 0),
            ViewModelStoreLambda(ownerLazy, 1),
            DefaultFactoryLambda(this, ownerLazy, 0)
        )
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException, and the
     * confirm listener writes into it.
     */
    lateinit var tmpStepData: BeneficiaireState
    lateinit var adapter: BeneficiaryListAdapter
    /**
     * Built once per fragment instance and reattached to the button each time the view is
     * recreated.
     */
    val confirmClickListener = FspButtonListener(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FspBeneficiaireFragmentBinding.inflate(inflater, container, false)

        // Re-read on each view creation so the screen reflects the latest stored step. A
        // ClassCastException follows if that step holds another state type.
        tmpStepData = stepViewModel.getStep(MedecinType.BENEFICIAIRE) as BeneficiaireState
        // Throws if the inflated root is not a ConstraintLayout.
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree reference, because the fragment can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the help page records the tag again.
        AppUtils2.trackTag(
            TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.E1_BENEFICIAIRE),
            requireContext()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.e1_title_beneficiary_select),
            getString(R.string.e1_title_description)
        )
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.e1_title_beneficiary_select)))
        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(R.string.btn_back_accessibility_screen)

        // Throws if the value is null or is not an ArrayList.
        adapter = BeneficiaryListAdapter(beneficiaireViewModel.beneficiaires.value as ArrayList<BeneficiaireFSP>)

        val currentSelection = tmpStepData.beneficiaire
        // With no stored choice, the items keep whatever selection flags they already carry.
        if (currentSelection != null) {
            adapter.items.forEach {
                // Uses equals, so for three items where the second equals the stored choice, the
                // flags become false, true, false.
                it.isSelected = it == currentSelection
            }
        }

        binding!!.listeDesBeneficiaires.adapter = adapter

        // Sets the initial state only, and the confirm listener checks the selection again on
        // click.
        binding!!.btnValider.isEnabled = adapter.hasSelection()
        binding!!.btnValider.setOnClickListener(confirmClickListener)

        val helpButtonListener = FspButtonListener(this, 1)
        binding!!.navigationIconInfo.setOnClickListener(helpButtonListener)

        // Each selection change in the adapter calls this runner, built with 9 and this fragment.
        val selectionRunner = DeferredActionRunner(9, this)
        adapter.selectionListener = { selectionRunner() }
    }

}
