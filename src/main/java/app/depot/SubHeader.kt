package app.depot

import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import section.SectionFooter

/**
 * Pairs an employer with a count. Unlike ActionHolder, it has no expand flag and is not Tagged: it
 * closes the employer's filled bulletins as a section footer.
 */
data class SubHeader(
    val item: SimulIJEmployeur,
    val count: Int
) : EmployerSummaryState(item, count), SectionFooter
