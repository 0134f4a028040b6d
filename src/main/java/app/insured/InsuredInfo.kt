package app.insured

import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The insured person's information, as [InsuredInfoLoader.loadInsuredInfo] gives it. */
suspend fun InsuredInfoLoader.loadInsuredInfo(): InfoAssureTO? =
    suspendCoroutineUninterceptedOrReturn { continuation -> loadInsuredInfo(continuation) } as InfoAssureTO?
