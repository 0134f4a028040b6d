/*
 * Holds one employer with its count, a child count and an expanded flag that defaults to true.
 */
package app.depot

import app.message.base.Tagged
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur

data class ActionHolder(
    val item: SimulIJEmployeur,
    val count: Int,
    val childrenCount: Int,
    val expanded: Boolean = true
) : EmployerDisplayState(item, count), Tagged
