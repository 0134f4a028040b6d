/*
 * Shows a hub list with one row per MedecinType step, built from the activity-scoped
 * MedecinViewModel. From it the user can open a step, or validate once the last step is current.
 * onCreate wipes the shared repository and states on a fresh start. onViewCreated turns each
 * step's state into a StepItem with its summary texts, hands the list to a StepAdapter, scrolls to
 * the current step and enables the validate button when DEPOT_DOC is current. Row actions come
 * back through onAction, which navigates only for completed steps, and each resume records the HUB
 * tracking tag.
 */
package app.fsp.steps

import app.base.BaseScreenFragment
import app.clicks2.ClickDispatcher
import app.date.DateUtils
import app.depot.RecorderTask
import app.dialogs.ActionListener
import app.dialogs.StepItem
import app.dialogs.StepAdapter
import app.enummap.Navigator
import app.steps.MedecinType
import app.steps.MedecinViewModel
import app.states.InvoiceState as ActeState
import app.states.BeneficiaireState
import app.states.DepotState
import app.states.MedecinState
import steps.Step
import app.text.FragmentViewModels
import app.ui.BaseActivity
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.activity.databinding.FspHubFragmentBinding

import java.util.ArrayList
import java.util.EnumMap

/**
 * Acts as the ActionListener passed to StepAdapter, so row actions on the list arrive in onAction.
 */
class SummaryFragment : BaseScreenFragment(), ActionListener {
    var binding: FspHubFragmentBinding? = null
    /**
     * Rebuilt on every onViewCreated from freshly computed items rather than updated in place.
     */
    private var adapter: StepAdapter? = null

    /**
     * The view model is scoped to the activity, so this screen shares the same
     * MedecinViewModel instance as the step fragments that the Navigator shows in it.
     */
    private val viewModel: MedecinViewModel by FragmentViewModels.create(
        this,
        MedecinViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Repository and step states are cleared before super.onCreate on a first creation only, so a
     * recreation after a configuration change keeps the shared state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // viewModel is resolved before super.onCreate. This works because requireActivity only
            // needs the fragment to be attached, which happens before onCreate.
            viewModel.repository.clear()
            viewModel.states.clear()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FspHubFragmentBinding.inflate(inflater, container, false)
        // The binding stays non-null until onDestroyView, which the binding!! reads in
        // onViewCreated rely on.
        return (binding!!.root as RelativeLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * The step must be a MedecinType, or the cast throws. An incomplete step is ignored, and a
     * completed one is opened through Navigator with screenTag and an empty Bundle.
     */
    override fun onAction(step: Step, screenTag: ScreenTag?) {
        val bundle = Bundle()

        if (viewModel.isCompleted((step as MedecinType))) {
            Navigator.get().navigate(screenTag, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        if (activity is BaseActivity) {
            activity.setToolbarTitleAndDescription(
                getString(R.string.fsp_title),
                getString(R.string.fsp_hub_title)
            )
            activity.setStyledTitle(SpannedString(getString(R.string.fsp_title)))
            activity.backButton?.setContentDescription(getString(R.string.back_acc))
        }

        // Récupérer le montant max si transmis
        val args = getArguments()
        if (args != null) {
            // Bundle.getDouble returns 0.0 when the key is absent, so arguments without
            // MONTANT_MAX_ACTE set the maximum to 0.0.
            viewModel.montantMaxActe = args.getDouble("MONTANT_MAX_ACTE")
        }

        // states is replaced with a new empty EnumMap keyed by MedecinType each time the view is
        // created, before the getStep calls below.
        viewModel.states = EnumMap(MedecinType::class.java)
        val items: MutableList<StepItem> = ArrayList<StepItem>()

        // One StepItem is added per enum entry, in declaration order, so each list position
        // matches its index in MedecinType.entries; the scroll index computed below depends on
        // that.
        for (type in MedecinType.entries) {
            when (type) {
                MedecinType.BENEFICIAIRE -> {
                    // getStep must return a non-null state here; state!! throws otherwise.
                    val state = viewModel.getStep(type) as BeneficiaireState?
                    val description: String
                    val description2: String

                    // The same builder yields two texts that share the first line, prenom and nom.
                    // description2 adds the date through DateUtils.reformatYmd, passing a single
                    // space when dateNaissance is null. description adds it through the
                    // summary_birth string with DateUtils.toLongDate.
                    val sb = StringBuilder()
                    val beneficiaire = state!!.beneficiaire
                    if (beneficiaire != null) {
                        sb.append(beneficiaire.prenom).append(" ").append(beneficiaire.nom).append('\n')
                        sb.append(
                            DateUtils.reformatYmd(
                                if (beneficiaire.dateNaissance != null) beneficiaire.dateNaissance!! else " "
                            )
                        )
                        description2 = sb.toString()

                        // setLength(0) empties the builder so the second text does not carry over
                        // the first.
                        sb.setLength(0)
                        sb.append(beneficiaire.prenom).append(" ").append(beneficiaire.nom).append('\n')
                        sb.append(
                            viewModel.context.getString(
                                R.string.summary_birth,
                                DateUtils.toLongDate(beneficiaire.dateNaissance)
                            )
                        )
                        description = sb.toString()
                    } else {
                        // With no beneficiary, both texts are empty strings.
                        description = ""
                        description2 = ""
                    }

                    // The third StepItem argument is false for every step except DEPOT_DOC.
                    items.add(
                        StepItem(
                            viewModel.isCompleted(type),
                            viewModel.isCurrent(type),
                            false,
                            type,
                            description2,
                            description
                        )
                    )
                }
                MedecinType.MEDECIN -> {
                    // The doctor text is prenom, a space and nomUsage, or empty when no medecin is
                    // set; st2!! throws if getStep returned null.
                    val st2 = viewModel.getStep(type) as MedecinState?
                    val desc2 = if (st2!!.medecin != null) {
                        val sb2 = StringBuilder()
                        sb2.append(st2.medecin?.prenom).append(" ")
                            .append(st2.medecin?.nomUsage)
                        sb2.toString()
                    } else {
                        ""
                    }

                    items.add(
                        StepItem(
                            viewModel.isCompleted(type),
                            viewModel.isCurrent(type),
                            false,
                            type,
                            desc2
                        )
                    )
                }
                MedecinType.ACTE_EFFECTUE -> {
                    val state = viewModel.getStep(type) as ActeState?
                    val desc2: String
                    val desc3: String

                    val sb = StringBuilder()
                    // A null amount leaves both texts empty; otherwise it is converted to a Double
                    // for formatting.
                    val montant = state!!.amount
                    if (montant != null) {
                        val montantValue = montant.toDouble()
                        sb.append(viewModel.context.getString(R.string.step_details))
                            .append(" ")
                        // String.format uses the default locale, so 25.5 becomes "25,50 €" under a
                        // French locale and "25.50 €" under an English one.
                        sb.append(String.format("%.2f €", montantValue))
                        desc2 = sb.toString()

                        // desc3 repeats desc2 but puts the fsp_euro_letter string in place of the
                        // € sign, e.g. "25.50 " followed by that string.
                        sb.setLength(0)
                        sb.append(viewModel.context.getString(R.string.step_details))
                            .append(" ")
                        sb.append(
                            String.format(
                                "%.2f " + viewModel.context.getString(R.string.fsp_euro_letter),
                                montantValue
                            )
                        )
                        desc3 = sb.toString()
                    } else {
                        desc2 = ""
                        desc3 = ""
                    }

                    items.add(
                        StepItem(
                            viewModel.isCompleted(type),
                            viewModel.isCurrent(type),
                            false,
                            type,
                            desc2,
                            desc3
                        )
                    )
                }
                MedecinType.DEPOT_DOC -> {
                    // The call-to-action text appears only while DEPOT_DOC is the current step;
                    // otherwise the text is empty.
                    val st4 = viewModel.getStep(type) as DepotState?
                    val cta = if (viewModel.isCurrent(type))
                        viewModel.context.getString(R.string.summary_cta)
                    else
                        ""

                    items.add(
                        StepItem(
                            viewModel.isCompleted(type),
                            viewModel.isCurrent(type),
                            true,
                            type,
                            cta
                        )
                    )
                }
            }
        }

        // currentIndex ends at the index of the last current step in enum order, or stays 0 when
        // none is current. For example, a current step at the third enum position gives 2.
        var currentIndex = 0
        var idx = 0
        for (type in MedecinType.entries) {
            if (viewModel.isCurrent(type)) currentIndex = idx
            idx++
        }

        adapter = StepAdapter(requireContext(), items, this)
        binding!!.fspHub.setAdapter(adapter)

        // Scroll to the current step once the list is shown
        if (currentIndex > 0) {
            // Scrolling is skipped for index 0, the top of the list. Otherwise a RecorderTask is
            // posted with a 500 ms delay, so it runs after this method returns and the list
            // already has its adapter.
            binding!!.fspHub.postDelayed(
                RecorderTask(currentIndex, 10, this),
                500
            )
        }

        // The validate button is enabled and given its ClickDispatcher only when DEPOT_DOC is
        // current; in any other case this method leaves it as the layout defines it.
        if (viewModel.isCurrent(MedecinType.DEPOT_DOC)) {
            binding!!.btnValider.setEnabled(true)
            binding!!.btnValider.setOnClickListener(
                ClickDispatcher(
                    14,
                    this
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the HUB tag is recorded each time this screen comes back to the
        // foreground.
        AppUtils2.trackTag(
            TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.HUB),
            requireContext()
        )
    }
}
