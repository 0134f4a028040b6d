package fr.ixneria.it.fragment.rendezvous.model

import fr.ixneria.it.entityto.MotifP1RVTO

/** A reason of the appointment form with its selection state in the reasons list. */
class MotifRDV(val motif: MotifP1RVTO) {
    var isSelected: Boolean = false
}
