/*
 * Builds the hub in onViewCreated. It sets the toolbar texts and copies any arguments into the
 * activity-scoped view model. It then fills the list with one StepItem per CssStep and enables the
 * validate button from the data the view model already holds. The view model outlives this
 * screen's view, so the data saved by step screens is there when the hub view is created again and
 * rebuilt. Row taps come back through onAction, which navigates only to accessible steps.
 */
package app.css

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseScreenFragment
import app.dialogs.ActionListener
import app.dialogs.StepAdapter
import app.dialogs.StepItem
import app.eligibility.ui.Moins25EligibilityModel
import app.enummap.Navigator
import app.nav.host.DispatchingClickListener
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.CssHubFragmentBinding
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagC2S
import steps.Step

/**
 * Hub of the CSS request (CSS_HUB_TAG): lists the steps of [CssStep] with their state, opens the
 * step that is tapped, and once the resources are declared leads on to the validation screen. Every
 * step screen comes back here. The eligibility answer (LISTE_NATIONALITE, LISTE_SITUATION_FAM,
 * LISTE_PARENTE, IS_PRIMO_DEMANDEUR, MUTUELLE_ELIGIBLE_CSS) and the under-25 answers
 * (ELIGIBILITE_FORM) arrive in the arguments and are kept in the shared [CssStepViewModel].
 */
class CssHubFragment : BaseScreenFragment(), ActionListener {

    /**
     * Scoped to the activity, so the step screens and this hub read and write the same instance.
     */
    val viewModel by activityViewModels<CssStepViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in those callbacks rely
     * on that.
     */
    var binding: CssHubFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CssHubFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be freed while the fragment
        // instance outlives its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.HUB_EVVOVEX), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.css_hub_title), getString(R.string.css_hub_title))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_hub_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.content_description_menu)
        // Runs before buildSteps and the button check, so both see the values just copied in.
        readArguments()
        val binding = binding!!
        binding.hubDescription.text = getString(R.string.css_hub_description)
        // The layout manager is set only once; one already attached to the list is kept.
        if (binding.cssHub.layoutManager == null) {
            binding.cssHub.layoutManager = LinearLayoutManager(requireContext())
        }
        // A new adapter is built each time the view is created, so step states are read afresh
        // from the view model.
        binding.cssHub.adapter = StepAdapter(requireContext(), buildSteps(), this)
        // The request can be sent once its resources are known: the RSA answer, or the other
        // resources step; the deposits stay optional.
        binding.btnValider.isEnabled = viewModel.hasRsaInfos() || viewModel.hasStepData(CssStep.AUTRESRESSOURCES)
        binding.btnValider.setOnClickListener(DispatchingClickListener(25, this))
    }

    /** Copies what the eligibility answer and the under-25 questions hand on into the view model. */
    @Suppress("UNCHECKED_CAST")
    private fun readArguments() {
        // Without arguments, the view model keeps everything it already holds.
        val args = arguments ?: return
        // Each key is copied only when present. An absent key leaves the earlier value in place,
        // and a key present with a null value writes null.
        if (args.containsKey("LISTE_NATIONALITE")) {
            viewModel.foyerMembers = args.getSerializable("LISTE_NATIONALITE") as List<CodeLibelleTO>?
        }
        if (args.containsKey("LISTE_SITUATION_FAM")) {
            viewModel.organismeChoices = args.getSerializable("LISTE_SITUATION_FAM") as List<CodeLibelleTO>?
        }
        if (args.containsKey("LISTE_PARENTE")) {
            viewModel.depotList = args.getSerializable("LISTE_PARENTE") as List<CodeLibelleTO>?
        }
        if (args.containsKey("IS_PRIMO_DEMANDEUR")) {
            viewModel.isFoyerValid = args.getBoolean("IS_PRIMO_DEMANDEUR")
        }
        if (args.containsKey("MUTUELLE_ELIGIBLE_CSS")) {
            viewModel.isRessourcesValid = args.getBoolean("MUTUELLE_ELIGIBLE_CSS")
        }
        if (args.containsKey("ELIGIBILITE_FORM")) {
            viewModel.eligibilityModel = args.getSerializable("ELIGIBILITE_FORM") as Moins25EligibilityModel?
        }
    }

    private fun buildSteps(): List<StepItem> {
        val done = getString(R.string.css_renseigne)
        val steps = CssStep.values()
        // Rows follow CssStep declaration order, so index == steps.size - 1 flags only
        // DEPOT_FISCAL as the last row.
        return steps.mapIndexed { index, step ->
            // The deposit header follows the tax notice step, as the three deposits open together.
            val accessible = viewModel.isStepAccessible(if (step == CssStep.DEPOT) CssStep.DEPOT_IMPOSITION else step)
            val completed = viewModel.hasStepData(step)
            StepItem(
                accessible,
                completed,
                index == steps.size - 1,
                step,
                if (completed) done else "",
                isGroupHeader = step == CssStep.DEPOT,
                // A saved RSA answer cannot be changed from the hub.
                isLocked = !(step == CssStep.RESSOURCES && completed),
                // Deposits closed to an RSA beneficiary are shown apart.
                isHighlighted = viewModel.isDepotLocked(step),
            )
        }
    }

    /**
     * The cast holds because buildSteps gives the adapter only CssStep rows. Taps on steps that
     * are not yet accessible do nothing; the others navigate to the row's tag with an empty
     * bundle.
     */
    override fun onAction(step: Step, screenTag: ScreenTag?) {
        if (viewModel.isStepAccessible(step as CssStep)) {
            Navigator.getInstance().navigate(screenTag, Bundle())
        }
    }
}
