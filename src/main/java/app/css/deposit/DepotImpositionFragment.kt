/*
 * Shows the household's beneficiaries for the tax-notice step and lets the user add a notice or
 * finish. tmpStepData is used exactly as getStepData returns it, with no copy made here, so
 * setting avisImposition changes that object. The add action stores it as a draft and opens the
 * deposit screen. On return, onViewCreated attaches the first returned document to the matching
 * beneficiary. The next action saves the step and goes back to the hub.
 */
package app.css.deposit

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseScreenFragment
import beneficiaire.ui.AccountsAdapter
import app.css.CssStep
import app.css.CssStepViewModel
import eligibility2.CloneableItem
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagC2S
import app.enummap.Navigator
import app.beneficiary.FoyerStepData
import app.ui.BaseActivity
import app.binding.ListHolder

class DepotImpositionFragment : BaseScreenFragment() {

    val viewModel by activityViewModels<CssStepViewModel>()
    lateinit var tmpStepData: FoyerStepData
    private var binding: ListHolder? = null
    private var adapter: AccountsAdapter? = null
    /**
     * The same arguments bundle is passed on; onViewCreated later looks in it for CSS_DEPOT_DOC
     * and the chosen beneficiary.
     */
    private val actionListener = View.OnClickListener {
        viewModel.setDraftStepData(CssStep.DEPOT_IMPOSITION, tmpStepData)
        Navigator.getInstance().navigateTo(ScreenTag.CSS_DEPOT_DOC_TAG, arguments)
    }

    private val nextListener = View.OnClickListener {
        viewModel.saveStepData(CssStep.DEPOT_IMPOSITION, tmpStepData)
        Navigator.getInstance().navigateTo(ScreenTag.CSS_HUB_TAG, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.css_depot_imposition, container, false)

        binding = ListHolder.bind(view)
        // The cast throws if the step data is null or of another type.
        tmpStepData = (viewModel.getStepData(CssStep.DEPOT_IMPOSITION) as FoyerStepData)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the destroyed view hierarchy;
        // later binding!! calls would throw until onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E6_AVIS_IMPOT_BASE), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.css_depot_title), getString(R.string.css_depot_title))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_depot_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.back)
        (activity as BaseActivity?)?.setFirstAction("", R.drawable.ic_ajout, actionListener, R.string.css_avis_imposition)
        // Coming back from the deposit screen, the chosen beneficiary is matched by id inside
        // tmpStepData.beneficiaires, so the notice lands on the instance the adapter shows, not on the
        // deserialized copy.
        arguments?.let { args ->
            val account: BeneficiaireCSS? = (args.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS?).let { b -> tmpStepData.beneficiaires.firstOrNull { it.id == b?.id } }
            ((args.getSerializable("CSS_DEPOT_DOC") as List<*>?)?.filterIsInstance<CloneableItem>() as MutableList<CloneableItem>?)?.apply {
                // Only a non-empty list removes the key and is used, so an empty list stays in the
                // arguments. Only element 0 becomes the notice. If no beneficiary id matched,
                // account is null and the document is dropped.
                if (this.isNotEmpty()) {
                    args.remove("CSS_DEPOT_DOC")
                    account?.avisImposition = this[0]
                }
            }
        }

        (activity as? BaseActivity)?.updateAccessibilityOrder()

        // The adapter gets the same beneficiaires list, so the notice set above is what it shows.
        adapter = AccountsAdapter(requireContext(), tmpStepData.beneficiaires, this)
        binding!!.itemList.adapter = adapter

        binding!!.actionButton.setOnClickListener(nextListener)
        // This is evaluated once per view creation and throws if beneficiaires is empty. Example:
        // the first beneficiary has a notice, and a second, flagged by
        // estTravailleurIndependantPlus2ans, has none, so the button is disabled; once the second
        // has one, it is enabled.
        binding!!.actionButton.isEnabled = tmpStepData.beneficiaires[0].avisImposition != null && tmpStepData.beneficiaires.none { it.estTravailleurIndependantPlus2ans() && it.avisImposition == null }
    }

}
