package app.depot

import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur

/** An employer and its position in the list, as EmployerSummaryBinding (variant 1) binds it. */
open class EmployerSummaryState(@JvmField val employer: SimulIJEmployeur?, @JvmField val index: Int)
