package app.states

import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import steps.CheckedChangeListener

/** FSP step data: the chosen beneficiary. */
class BeneficiaireState(var beneficiaire: BeneficiaireFSP? = null) : CheckedChangeListener
