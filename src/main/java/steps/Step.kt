/*
 * A read-only contract in which titre is a resource id that the caller resolves to text.
 */
package steps

import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag

/**
 * One row of a step list (StepAdapter): its title, its level and the screen it opens, if any.
 */
interface Step {
    /** String resource of the title. */
    val titre: Int
    val type: EvvovexLevel
    val tag: ScreenTag?
}
