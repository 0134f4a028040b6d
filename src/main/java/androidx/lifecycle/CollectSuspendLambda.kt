package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Wraps [block] so that it runs on the receiving scope and completes with Unit. */
fun collectSuspend(block: suspend CoroutineScope.() -> Any?): suspend CoroutineScope.() -> Unit = {
    block()
}
