package app.states

import fr.ixneria.it.entityto.DocumentTO
import steps.CheckedChangeListener

/** FSP step data: the scanned care sheet, or the id under which it was already deposited. */
class DepotState(var document: DocumentTO? = null, var documentId: String? = null) : CheckedChangeListener
