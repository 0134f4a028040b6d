/*
 * Shows the phone appointment hub: a step list (motif then créneau) built from the activity-scoped
 * view model, the insured person's phone number, and confirm or back buttons that depend on how
 * far the steps have progressed. onCreate resets step data on a fresh start and loads the insured
 * person's info. onCreateView binds the layout, and onViewCreated fills the header, copies the
 * motifs from the arguments into the view model and builds the list. A focus flow then moves
 * accessibility focus. Step taps come back through onAction, and a successful booking response
 * opens the appointment list.
 */
package accessibility

import address.detail.ActionClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseScreenFragment
import app.date.DateUtils
import app.depot.RecorderTask
import app.dialogs.ActionListener
import app.dialogs.StepAdapter
import app.dialogs.StepItem
import app.enummap.Navigator
import app.nav.host.DispatchingClickListener
import app.rdv.detail.DetailRendezVousFragment
import app.selletra.ResponseDispatcher
import androidx.core.os.bundleOf
import fr.ixneria.it.entityro.response.ReponseWSResponse
import app.ui.BaseActivity
import app.ui.rendezvous.RdvHubViewModel
import app.ui.rendezvous.RdvStep
import app.ui.rendezvous.RdvHubViewModel.EcranFocus.*
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.RdvHubFragmentBinding
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.entityto.MotifP1RVTO
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep as RdvTagStep
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import app.ui.rendezvous.step.CreneauStepData
import app.ui.rendezvous.step.MotifStepData
import steps.Step
import app.core.ViewFinder
import java.util.Locale
import java.util.regex.Pattern

class RdvHubFragment : BaseScreenFragment(), ActionListener {

    /**
     * Set in onCreate and read in onViewCreated to build the phone number text, so it is always
     * set before the view is filled.
     */
    private lateinit var mEtatCivilTO: InfoAssureTO
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: RdvHubFragmentBinding? = null
    /**
     * Scoped to the activity, so motifs, step data and step states outlive this fragment and are
     * shared with the step screens it navigates to.
     */
    internal val viewModel: RdvHubViewModel by activityViewModels()

    /**
     * Replaced by a new instance each time populateSteps runs.
     */
    private lateinit var adapter: StepAdapter

    private fun requireBinding(): RdvHubFragmentBinding = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a fresh fragment with no saved state wipes step progress; a recreated fragment
        // keeps what the shared view model already holds.
        if (savedInstanceState == null) {
            viewModel.dataByStep.clear()
            viewModel.stateByStep.clear()
        }
        super.onCreate(savedInstanceState)
        mEtatCivilTO = DataManager.getInfoAssure()
    }

    override fun onResume() {
        super.onResume()
        // Exactly one tag is sent per resume: the "no slot" tag when the motif is done but the
        // créneau list is null or empty, otherwise the regular hub tag. The cast requires the
        // CRENEAU data to be a CreneauStepData.
        if (viewModel.isStepCompleted(RdvStep.MOTIF)) {
            val data = viewModel.getStepData(RdvStep.CRENEAU) as CreneauStepData
            if (data.creneaux.isNullOrEmpty()) {
                AppUtils2.trackTag(
                    TagRendezVousTelephoniques(RdvTagStep.PRISE_RDV_HUB_AUCUN_CRENEAU),
                    requireContext()
                )
                return
            }
        }
        AppUtils2.trackTag(TagRendezVousTelephoniques(RdvTagStep.PRISE_RDV_TEL_HUB), requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the layout's views, failing on the first one that is missing
        binding = container?.let { parent ->
            val root = LayoutInflater.from(parent.context).inflate(2131558859, parent, false)
            // missingId always holds the ID of the view being looked up, so if the second button
            // is absent the exception names that button's resource and not the first one.
            var missingId = 2131362061
            val primaryButton = ViewFinder.findChildViewById(root, 2131362061) as Button?
            if (primaryButton != null) {
                missingId = 2131362084
                val secondaryButton = ViewFinder.findChildViewById(root, 2131362084) as Button?
                if (secondaryButton != null) {
                    missingId = 2131363051
                    val recyclerView = ViewFinder.findChildViewById(root, 2131363051) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363471
                        val scrollView = ViewFinder.findChildViewById(root, 2131363471) as NestedScrollView?
                        if (scrollView != null) {
                            missingId = 2131363747
                            val firstTextView = ViewFinder.findChildViewById(root, 2131363747) as TextView?
                            if (firstTextView != null) {
                                missingId = 2131363776
                                val secondTextView = ViewFinder.findChildViewById(root, 2131363776) as TextView?
                                if (secondTextView != null) {
                                    // Binding happens only after all six views have been found.
                                    return@let RdvHubFragmentBinding.bind(root)
                                }
                            }
                        }
                    }
                }
            }
            // Converts the missing ID into its resource name for the exception message.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so dropping the binding stops it holding views after
        // they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.prise_rdv_tel_hub_title),
            getString(R.string.description_take_an_appointment)
        )
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.prise_rdv_tel_hub_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.home)

        with(requireBinding()) {
            // Profil
            val numero = Pattern.compile("\\s")
                .matcher(AppUtils.formatNumero(AppUtils.getPhoneNumber(mEtatCivilTO)))
                .replaceAll("\u00a0")
            textAndNumAssure.text = resources.getString(R.string.proposition_title_1, numero)
            val profileLink = texteRedirigeVersProfil
            // The link is hidden unless the profile operation is available, but its click listener
            // is set either way.
            profileLink.isVisible = DataManager.isOperationAvailable(ApiOperation.PROFIL_INFOS)
            profileLink.setOnClickListener(ActionClickListener(10))
        }
        // Runs after the header is filled, because populateSteps writes into the bound
        // RecyclerView and buttons.
        initModel()
        with(lifecycleScope) {
            // Collection pauses while the fragment is below STARTED and resumes afterwards. It
            // searches the whole activity for the target view, and a missing view is silently
            // skipped.
            launchWhenStarted {
                viewModel.ecranFocus.collect {
                    when (it) {
                        RDV -> requireActivity().findViewById<View>(R.id.title_screen)?.requestFocus()
                        CRENEAU -> requireActivity().findViewById<View>(R.id.recycler_view)?.requestFocus()
                        MOTIF -> requireActivity().findViewById<View>(R.id.recycler_view)?.requestFocus()
                        else -> {}
                    }

                }
            }
        }
    }

    private fun initModel() {
        // Motif et Creneau
        val treeList = (arguments?.getSerializable("LISTE_CHOIX_MOTIF") as List<*>).filterIsInstance<MotifP1RVTO>()
        // Clearing first stops a second call, from view recreation, from duplicating motifs in the
        // shared view model.
        viewModel.motifs.clear()
        viewModel.motifs.addAll(treeList)
        populateSteps()
    }

    /**
     * Capitalises the date part's first character and turns "09:30" into "09h30". A null start
     * hour gives an empty hour in the formatted string.
     */
    private fun affichageCreneauDate(creneau: CreneauP1RVTO): String {
        val date = DateUtils.getDatePart(creneau.date).replaceFirstChar { it.uppercase(Locale.ROOT) }
        val heure = creneau.heureDebut?.replace(":", "h") ?: ""
        return viewModel.getAppContext().getString(R.string.proposition_creneaux_se_1, date, heure)
    }

    /**
     * Builds one StepItem per RdvStep value in enum order, then sets up the adapter, the delayed
     * task and the buttons from the same step states.
     */
    private fun populateSteps() = with(viewModel) {
        val steps = mutableListOf<StepItem>()
        RdvStep.values().forEach { step ->
            when (step) {
                RdvStep.CRENEAU -> {
                    val stepData = (getStepData(step) as CreneauStepData)
                    // The créneau data records whether the motif step is done.
                    stepData.motifSelected = isStepCompleted(RdvStep.MOTIF)

                    var creneaudesc = ""
                    // Three cases: motif done with no slots gives the "not available" text for
                    // both strings; a chosen slot gives a display text with the duration on a new
                    // line and a description with it after a comma; otherwise both stay empty.
                    val chaine = if (isStepCompleted(RdvStep.MOTIF) && (stepData.creneaux.isNullOrEmpty())) {
                        getAppContext().getString(R.string.creneau_non_disponible).also { creneaudesc = it }
                    } else {
                        stepData.creneau?.let { creneau ->
                            val dureeLigne = creneau.duree?.let {
                                "\n" + getAppContext().getString(R.string.proposition_creneaux_se_3, it.toInt())
                            } ?: ""
                            val texte = affichageCreneauDate(creneau) + dureeLigne
                            val dureeSuite = creneau.duree?.let {
                                ", " + getAppContext().getString(R.string.proposition_creneaux_se_4, it.toInt())
                            } ?: ""
                            creneaudesc = affichageCreneauDate(creneau) + dureeSuite
                            texte
                        }.orEmpty()
                    }

                    val accessible = isStepAccessible(step)
                    val completed = isStepCompleted(step)
                    // Removes "(s)"/"(e)" markers and turns slashes and dashes into commas, e.g.
                    // "Lundi 12/03 - 09h30" becomes "Lundi 12,03 , 09h30".
                    val shortDesc = Pattern.compile("\\(s\\)|\\(e\\)|\\(S\\)|\\(E\\)")
                        .matcher(creneaudesc.replace("/", ","))
                        .replaceAll(" ")
                        .replace("-", ",")
                    steps.add(StepItem(accessible, completed, true, step, chaine, shortDesc))
                }

                RdvStep.MOTIF -> {
                    val stepData = getStepData(step) as MotifStepData
                    // The motif label is shown only once the step is completed. Any null along the
                    // chain gives an empty string.
                    val motifSelected = if (isStepCompleted(step)) {
                        stepData.motif?.motif?.libelleMotif.orEmpty()
                    } else {
                        ""
                    }
                    steps.add(StepItem(isStepAccessible(step), isStepCompleted(step), false, step, motifSelected))
                }
            }
        }

        // Ends as the index of the last completed step in enum order; it stays 0 when none is
        // completed or only index 0 is.
        var indexLastStepValide = 0
        RdvStep.values().forEachIndexed { index, rdvStep ->
            if (isStepCompleted(rdvStep)) indexLastStepValide = index
        }

        // The fragment is passed as the adapter's ActionListener, so taps on steps reach onAction.
        adapter = StepAdapter(requireContext(), steps, this@RdvHubFragment)
        requireBinding().listeEtapePriseRdv.adapter = adapter
        // Delayed action on the last completed step once the list is shown
        if (indexLastStepValide > 0) {
            requireBinding().listeEtapePriseRdv.postDelayed(
                RecorderTask(indexLastStepValide, 1, this@RdvHubFragment),
                500L
            )
        }
        // A chosen slot hides the back button and enables confirm. A done motif with no slots
        // hides confirm and shows the back button. Otherwise both buttons keep their layout state.
        if (isStepCompleted(RdvStep.CRENEAU)) {
            val secondaryButton = requireBinding().btnRetournerAuDashboard
            if (secondaryButton.isVisible) secondaryButton.isVisible = false
            val primaryButton = requireBinding().btnConfirmerRendezVous
            primaryButton.isEnabled = true
            primaryButton.setOnClickListener(DispatchingClickListener(20, this@RdvHubFragment))
        } else if (isStepCompleted(RdvStep.MOTIF)) {
            if ((getStepData(RdvStep.CRENEAU) as CreneauStepData).creneaux.isNullOrEmpty()) {
                requireBinding().btnConfirmerRendezVous.isVisible = false
                val secondaryButton = requireBinding().btnRetournerAuDashboard
                secondaryButton.isVisible = true
                secondaryButton.setOnClickListener(ActionClickListener(9))
            }
        }
    }

    /** The booking's answer: once the server took it, the list opens and asks the server's new state. */
    internal val bookingCallback = object : ResponseDispatcher(this) {
        // Only when both the transport and business flags are true does this override act;
        // otherwise it does nothing.
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            if (reponseWSOK && reponseMetierOK) {
                Navigator.getInstance().navigateTo(
                    ScreenTag.RDV_LISTE_TAG,
                    bundleOf(DetailRendezVousFragment.BUNDLE_FORCE_REFRESH_PARAM to true)
                )
            }
        }
    }

    private val cancelListener: () -> Unit = {
        requireActivity().finish()
    }

    private val retryListener: () -> Unit = {
        viewModel.motifs.clear()
        viewModel.stateByStep.clear()
        initModel()
    }

    /**
     * The step must be an RdvStep or the cast throws. Navigation to the requested screen, with an
     * empty bundle, happens only when that step is accessible.
     */
    override fun onAction(step: Step, action: ScreenTag) {
        val bundle = Bundle()
        if (viewModel.isStepAccessible(step as RdvStep)) {
            with(viewModel) {
                Navigator.getInstance().navigate(action, bundle)
            }
        }
    }
}
