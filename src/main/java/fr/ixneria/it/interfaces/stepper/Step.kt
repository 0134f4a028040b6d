/*
 * A step is read-only data: an Int title, a STEP_TYPE and a nullable FragmentSwitchEnum target.
 */
package fr.ixneria.it.interfaces.stepper

import fr.ixneria.it.tools.Constante

/**
 * One step of a hub: its title, whether it is a main step or a sub-step, and the screen it opens
 * (null when it opens none).
 */
interface Step {
    val titre: Int
    val type: Constante.STEP_TYPE
    val tag: Constante.FragmentSwitchEnum?
}
