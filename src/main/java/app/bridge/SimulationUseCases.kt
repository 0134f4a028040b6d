package app.bridge

import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The simulation held now: the first one of a new session, or null when there is none. */
suspend operator fun FindSimulationUseCase.invoke(): SimulationIJ? = newSession().firstOrNull() as SimulationIJ?

/** Saves the simulation through the use case's listener. */
suspend operator fun SaveSimulationUseCase.invoke(simulation: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { dispatch(it, simulation) }
