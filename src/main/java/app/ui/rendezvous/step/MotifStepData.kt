package app.ui.rendezvous.step

import fr.ixneria.it.fragment.rendezvous.model.MotifRDV

/** Data of the motif step: the motif chosen, if any. */
class MotifStepData(
    var motif: MotifRDV? = null,
)
