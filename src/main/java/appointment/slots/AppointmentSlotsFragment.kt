/*
 * Shows appointment slots grouped by date in an expandable list and wires the buttons that fetch
 * more slots or validate the chosen one. onStart reads the LISTE_CRENEAUX argument, groups it by
 * date into slotsByDate and renders it through showSlots. showSlots builds one DateSection per
 * date and may scroll after a 200 ms delay. AppointmentClickListener reads slotsByDate,
 * selectedSlot and itemListener from this fragment when its buttons are clicked.
 */
package appointment.slots

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.async.ResultCallback
import app.base.BaseScreenFragment
import app.capture.DispatchRunnable
import app.date.DateUtils
import app.selletra.ResponseDispatcher
import app.ui.BaseActivity
import app.ui.rdv.CreneauListAdapter
import callbacks.CheckChangeAdapter
import runnables.ScrollRunnable
import sections.DateSection
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.ChoixCreneauRdvFragmentLayoutBinding
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView
import java.util.Locale

/**
 * Screen: RDV slots -> AppointmentSlotsFragment. Affiche la liste des creneaux par date, avec un
 * bouton pour demander d'autres creneaux et un bouton valider.
 */
class AppointmentSlotsFragment : BaseScreenFragment() {

    var _binding: ChoixCreneauRdvFragmentLayoutBinding? = null
    /**
     * Throws IllegalArgumentException if read before onCreateView sets _binding.
     */
    val binding: ChoixCreneauRdvFragmentLayoutBinding get() = requireNotNull(_binding)

    /**
     * Reassigned for each date in showSlots, so afterwards it holds only the last date's adapter.
     */
    internal lateinit var slotAdapter: CreneauListAdapter
    /** Date -> list of slots */
    val slotsByDate = LinkedHashMap<String, List<CreneauP1RVTO>>()
    var selectedSlot: CreneauP1RVTO? = null
    val itemListener = ResponseDispatcher(this)

    fun showSlots(map: Map<String, List<CreneauP1RVTO>>, selectFirst: Boolean) {
        val items = ArrayList<DateSection>()
        for ((date, sl) in map) {
            val adapter = CreneauListAdapter(sl).apply {
                // Each adapter's selection callback receives the whole map, not just this date's
                // slots.
                onCreneauSelected = ResultCallback(3, this@AppointmentSlotsFragment, map)
            }
            slotAdapter = adapter
            var dateStr = DateUtils.toWeekdayLabel(date)
            if (dateStr.isNotEmpty()) {
                // Uppercases only the first character, using Locale.ROOT; an empty label is left
                // as is.
                dateStr = dateStr[0].toString().uppercase(Locale.ROOT) + dateStr.substring(1)
            }
            items.add(DateSection(dateStr, slotAdapter))
        }
        binding.expandableRecyclerView.setSections(items, CheckChangeAdapter(10, this))
        // When a slot is already selected, scrolling to it is posted 200 ms later instead of run
        // at once.
        selectedSlot?.let { sel ->
            binding.expandableRecyclerView.postDelayed(
                ScrollRunnable(this, sel, map, selectFirst, 2),
                200L,
            )
        }
        // Runs only when selectFirst is true and nothing is selected. onStart passes false, so
        // that call never takes this branch.
        if (selectFirst && selectedSlot == null) {
            binding.formulaireScroll.postDelayed(DispatchRunnable(22, this), 200L)
        }
    }

    fun scrollToItem(position: Int, smooth: Boolean) {
        // position indexes the list's currently attached children; getChildAt returns null outside
        // that range and getY then throws. The child's y is used as the offset within
        // formulaireScroll.
        val y = binding.expandableRecyclerView.getChildAt(position).getY()
        if (smooth) {
            binding.formulaireScroll.smoothScrollTo(0, y.toInt())
        } else {
            binding.formulaireScroll.scrollTo(0, y.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(
            TagRendezVousTelephoniques(RdvStep.MODIFICATION_RDV_TEL),
            requireContext(),
        )
    }

    override fun onStart() {
        super.onStart()
        val serializable = arguments?.getSerializable("LISTE_CRENEAUX")

        // Throws if the argument is missing or not a List; entries of other types are dropped
        // silently.
        val slots = (serializable as List<*>).filterIsInstance<CreneauP1RVTO>()
        // groupBy keeps the order in which dates first appear, which becomes the section order.
        val map = slots.groupBy { it.date.toString() }
        // onStart runs on each start, so dates already present are replaced and earlier ones kept.
        slotsByDate.putAll(map)
        showSlots(slotsByDate, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChoixCreneauRdvFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        
        (activity as? BaseActivity)?.setToolbarTitle(getString(R.string.rdv_tel_title_step3))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.rdv_tel_title_step3)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.gen_lblRetour)
        
        binding.labelIndicatifSelectionCreneau.text = getString(R.string.rdv_tel_creneaux_header)
        
        binding.btnPlusDeDispoRdv.setOnClickListener(AppointmentClickListener(this, 0))
        binding.btnValiderLeCreneauRdv.setOnClickListener(AppointmentClickListener(this, 1))
        binding.btnValiderLeCreneauRdv.isEnabled = selectedSlot != null
    }

}
