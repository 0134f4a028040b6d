/*
 * Wraps one appointment reason with a selection flag. Equality and hash code depend only on the
 * wrapped reason, so changing isSelected never changes which wrapper a reason matches.
 */
package fr.ixneria.it.fragment.rendezvous.model

import fr.ixneria.it.entityto.MotifP1RVTO

/**
 * A reason of the appointment form with its selection state in the reasons list. It equals its own
 * reason transfer object, so the list can find the reason that is selected.
 */
class MotifRDV(val motif: MotifP1RVTO) {
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean =
        other === this || (other is MotifRDV && other.motif == motif) || (other is MotifP1RVTO && other == motif)

    /**
     * The reason's own hash, in line with equals accepting the bare reason.
     */
    override fun hashCode(): Int = motif.hashCode()
}
