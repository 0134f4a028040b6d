/*
 * Posted later to scroll to the section that holds a slot.
 */
package runnables

import appointment.slots.AppointmentSlotsFragment
import fr.ixneria.it.entityto.CreneauP1RVTO

/**
 * Scrolls the slot screen to the section of the date that holds the chosen slot. kind tells which
 * screen posts it (2: AppointmentSlotsFragment).
 */
class ScrollRunnable(
    val fragment: AppointmentSlotsFragment,
    val slot: CreneauP1RVTO,
    val slotsByDate: Map<String, List<CreneauP1RVTO>>,
    val smooth: Boolean,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Takes the first date list that contains the slot, in the map's iteration order, so a
        // slot in the third date gives index 2; an absent slot gives -1 and no scroll.
        slotsByDate.values.indexOfFirst { slot in it }.takeIf { index -> index >= 0 }?.let { index -> fragment.scrollToItem(index, smooth) }
    }
}
