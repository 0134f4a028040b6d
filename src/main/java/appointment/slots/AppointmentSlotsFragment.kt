package appointment.slots

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.W0_2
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
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.tools.EventBus
import fr.ixneria.it.tools.RdvStep
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView
import java.util.Locale

/**
 * Screen: RDV slots -> AppointmentSlotsFragment. Affiche la liste des creneaux par date, avec un
 * bouton pour demander d'autres creneaux et un bouton valider.
 */
class AppointmentSlotsFragment : BaseScreenFragment() {

    var _binding: W0_2? = null
    /**
     * This throws when read before onCreateView or after the view binding is cleared.
     */
    val binding: W0_2 get() = requireNotNull(_binding)

    lateinit var slotAdapter: CreneauListAdapter
    /** Date -> list of slots */
    val slotsByDate = LinkedHashMap<String, List<CreneauP1RVTO>>()
    var selectedSlot: CreneauP1RVTO? = null
    val itemListener = ResponseDispatcher(this)

    /**
     * Builds one section per date, in the map's iteration order. slotAdapter ends up holding the
     * adapter of the last date.
     */
    fun showSlots(map: Map<String, List<CreneauP1RVTO>>, selectFirst: Boolean) {
        val items = ArrayList<DateSection>()
        for ((date, sl) in map) {
            val adapter = CreneauListAdapter(sl).apply {
                onSlotSelected = ResultCallback(3, this@AppointmentSlotsFragment, map)
            }
            slotAdapter = adapter
            var dateStr = DateUtils.toWeekdayLabel(date)
            if (dateStr.isNotEmpty()) {
                // Only the first character is uppercased, with Locale.ROOT so the result does not
                // depend on the device locale.
                dateStr = dateStr[0].toString().uppercase(Locale.ROOT) + dateStr.substring(1)
            }
            items.add(DateSection(dateStr, slotAdapter))
        }
        (binding.f as ExpandableRecyclerView).setSections(items, CheckChangeAdapter(10, this))
        // The 200 ms delay lets the new sections lay out before scrolling to the current
        // selection.
        selectedSlot?.let { sel ->
            (binding.f as ExpandableRecyclerView).postDelayed(
                ScrollRunnable(this, sel, map, selectFirst, 2),
                200L,
            )
        }
        // The first slot is focused only on request and only when nothing is selected yet.
        if (selectFirst && selectedSlot == null) {
            (binding.g as NestedScrollView).postDelayed(DispatchRunnable(22, this), 200L)
        }
    }

    fun scrollToItem(position: Int, smooth: Boolean) {
        // position must be a child that is currently attached; getChildAt returns null otherwise.
        val y = (binding.f as ExpandableRecyclerView).getChildAt(position).getY()
        if (smooth) {
            (binding.g as NestedScrollView).v(0, y.toInt())
        } else {
            (binding.g as NestedScrollView).scrollTo(0, y.toInt())
        }
    }

    override fun e0() {
        z0 = true
        EventBus.sendTag(
            TagRendezVousTelephoniques(RdvStep.MODIFICATION_RDV_TEL),
            o0(),
        )
    }

    override fun g0() {
        super.g0()
        val serializable = g?.getSerializable("LISTE_CRENEAUX")

        // This throws if the LISTE_CRENEAUX argument is absent. Any entries that are not
        // CreneauP1RVTO are dropped.
        val slots = (serializable as List<*>).filterIsInstance<CreneauP1RVTO>()
        // groupBy keeps the order in which each date first appears. putAll merges into the
        // existing map, and a date already present is replaced.
        val map = slots.groupBy { it.date.toString() }
        slotsByDate.putAll(map)
        showSlots(slotsByDate, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = W0_2.c(inflater, container)
        return binding.b as ConstraintLayout
    }
    
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        
        (z() as? BaseActivity)?.setToolbarTitle(G(R.string.rdv_tel_title_step3))
        (z() as? BaseActivity)?.setStyledTitle(SpannedString(G(R.string.rdv_tel_title_step3)))
        (z() as? BaseActivity)?.backButton?.contentDescription = G(R.string.gen_lblRetour)
        
        (binding.d as TextView).text = G(R.string.rdv_tel_creneaux_header)
        
        (binding.c as Button).setOnClickListener(AppointmentClickListener(this, 0))
        (binding.e as Button).setOnClickListener(AppointmentClickListener(this, 1))
        (binding.e as Button).isEnabled = selectedSlot != null
    }

}
