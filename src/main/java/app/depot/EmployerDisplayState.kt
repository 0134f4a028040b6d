package app.depot

import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur

/** An employer and its position in the list, as EmployerSummaryBinding (variant 0) binds it. */
open class EmployerDisplayState(@JvmField val employer: SimulIJEmployeur?, @JvmField val index: Int)
