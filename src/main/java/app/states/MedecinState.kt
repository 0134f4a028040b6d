package app.states

import fr.ixneria.it.entityto.MedecinTraitantTO
import steps.CheckedChangeListener

/** FSP step data: the doctor who performed the act. */
class MedecinState(var medecin: MedecinTraitantTO? = null) : CheckedChangeListener
