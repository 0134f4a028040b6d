package app.depot

import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur

/**
 * Pairs an employer with a count. Unlike ActionHolder, it has no expand flag and is not Tagged.
 */
data class SubHeader(
    val item: SimulIJEmployeur,
    val count: Int
)
