/*
 * Wraps one appointment slot with a selection flag for the list. Equality and hash code come only
 * from the wrapped slot, so isSelected never affects them and two wrappers of the same slot are
 * equal.
 */
package fr.ixneria.it.fragment.rendezvous.model

import fr.ixneria.it.entityto.CreneauP1RVTO

/**
 * A slot of the appointment list with its selection state. It equals its own slot transfer object,
 * so the list can find the row of a slot that the service returned.
 */
class CreneauRDV(val creneau: CreneauP1RVTO) {
    var isSelected: Boolean = false

    /**
     * Read from the wrapped slot on every access; nothing is copied.
     */
    val heureDebut: String?
        get() = creneau.heureDebut

    override fun equals(other: Any?): Boolean =
        other === this || (other is CreneauRDV && other.creneau == creneau) || (other is CreneauP1RVTO && other == creneau)

    /**
     * Matches the slot's own hash so it agrees with equals, which also accepts the bare slot.
     */
    override fun hashCode(): Int = creneau.hashCode()
}
