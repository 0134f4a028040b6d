/*
 * Shows appointment slots grouped by day as expandable sections and keeps the chosen one in step
 * data shared through the activity's RdvHubViewModel. onCreateView must run first, since it
 * fetches the tmpStepData that every other method reads. onViewCreated then replays any slots
 * already stored there and wires the two buttons. Each next-day response is merged into
 * selectedCreneaux, copied back into tmpStepData and redrawn, scrolling to the selected slot's
 * section or, without one, to the first section.
 */
package app.rendezvous.creneau

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.async.ResultCallback
import app.base.BaseScreenFragment
import app.date.DateUtils
import app.ui.message.WsResponseHandler
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixCreneauxResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import app.ui.BaseActivity
import app.ui.rdv.CreneauListAdapter
import app.ui.rendezvous.RdvHubViewModel
import app.ui.rendezvous.RdvStep
import app.ui.rendezvous.step.CreneauStepData
import sections.DateSection
import callbacks.CheckChangeAdapter
import fr.ixneria.it.activity.databinding.ChoixCreneauRdvFragmentLayoutBinding
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep as RdvTagStep
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView
import java.util.Locale

class CreneauFragment : BaseScreenFragment() {

    private var _binding: ChoixCreneauRdvFragmentLayoutBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView has
     * inflated the layout.
     */
    val binding get() = requireNotNull(_binding)

    lateinit var tmpStepData: CreneauStepData

    internal lateinit var listeAdapter: CreneauListAdapter

    val viewModel: RdvHubViewModel by activityViewModels()

    /**
     * Keyed by date string in insertion order; re-adding a date already present replaces its slot
     * list but keeps its position.
     */
    val selectedCreneaux = LinkedHashMap<String, List<CreneauP1RVTO>>()

    /** Answer of the next-day request: its slots join those shown, by date ("yyyyMMdd"). */
    val creneauListener = object : WsResponseHandler(null, RendezVousChoixCreneauxResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, wsOk: Boolean, metierOk: Boolean) {
            // A failed call or business error leaves the list and the step data unchanged.
            if (!wsOk || !metierOk) return
            // A day returned again replaces the list already held for that day rather than being
            // appended to it. A null slot list merges nothing but still redraws.
            selectedCreneaux.putAll((reponse as RendezVousChoixCreneauxResponse).creneaux.orEmpty().groupBy { it.date.toString() })
            // A copy is stored, so later changes to selectedCreneaux reach the step data only at
            // the next response.
            tmpStepData.creneaux = LinkedHashMap(selectedCreneaux)
            showCreneaux(selectedCreneaux, true)
        }
    }

    fun showCreneaux(
        creneauxMap: Map<String, List<CreneauP1RVTO>>,
        scroll: Boolean,
    ) {
        val sectionList = ArrayList<DateSection>()
        for ((date, value) in creneauxMap) {
            // Each section gets its own adapter over that day's slots, and its selection callback
            // receives the whole map. After the loop, listeAdapter refers to the last section's
            // adapter.
            listeAdapter = CreneauListAdapter(value)
            listeAdapter.onCreneauSelected = ResultCallback(1, this, creneauxMap)
            val formatedDate = DateUtils.getDatePart(date)
            val dateLabel = formatedDate.replaceFirstChar { it.uppercase(Locale.ROOT) }
            sectionList.add(DateSection(dateLabel, listeAdapter))
        }
        ExpandableRecyclerView.bindSections(binding.expandableRecyclerView, sectionList, CheckChangeAdapter(8, this))
        tmpStepData.creneau?.let {
            // The 200 ms delay lets the sections lay out before scrolling to the first day whose
            // list contains the selected slot. If no day holds it, nothing scrolls. The index
            // counts map entries, which matches the section order built above.
            binding.expandableRecyclerView.postDelayed({ creneauxMap.values.indexOfFirst { creneaux -> it in creneaux }.takeIf { index -> index >= 0 }?.let { index -> scrollToSection(index, scroll) } }, 200)
        }
        // With no selection, the list scrolls to the first section only when scroll is true: that
        // holds for responses, but not for the replay in onViewCreated.
        if (scroll && tmpStepData.creneau == null) {
            binding.formulaireScroll.postDelayed({ scrollToSection(0, scroll) }, 200)
        }
    }

    fun scrollToSection(
        position: Int,
        smoothScroll: Boolean,
    ) {
        // position is a child index among the recycler's laid-out views, so that section's view
        // must currently be attached.
        val y = (binding.expandableRecyclerView).getChildAt(position).y
        if (smoothScroll) {
            (binding.formulaireScroll).smoothScrollTo(0, y.toInt())
        } else {
            binding.formulaireScroll.scrollTo(0, y.toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ChoixCreneauRdvFragmentLayoutBinding.inflate(inflater, container, false)
        // Fetched here, before onViewCreated or any click or response, because every other method
        // reads this lateinit field. The cast fails if the CRENEAU step holds another type.
        tmpStepData = viewModel.getStepData(RdvStep.CRENEAU) as CreneauStepData
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagRendezVousTelephoniques(RdvTagStep.ETAPE_2_CRENEAU), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setToolbarTitle(getString(R.string.rdv_creneau))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.rdv_creneau)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.accessibility_bouton_retour)

        // Slots kept from an earlier visit are restored without scrolling. With none stored, the
        // list stays empty until a next-day response arrives.
        tmpStepData.creneaux?.let {
            selectedCreneaux.putAll(it)
            showCreneaux(it, false)
        }

        binding.btnPlusDeDispoRdv.setOnClickListener(
            CreneauClickListener(this, 0),
        )

        binding.btnValiderLeCreneauRdv.setOnClickListener(
            CreneauClickListener(this, 1),
        )

        // Validation is allowed only if a slot was already chosen in the step data when the view
        // was created.
        binding.btnValiderLeCreneauRdv.isEnabled = tmpStepData.creneau != null
    }
}
