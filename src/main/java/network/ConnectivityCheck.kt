package network

import fr.ixneria.it.R
import fr.ixneria.it.activity.ConnectivityReceiver
import holders.ButtonHolder
import kotlinx.coroutines.CoroutineScope

// Runs the block only when the network is available, otherwise reports the "no connection" message.
fun ConnectivityCheck(
    environment: ButtonHolder,
    onResult: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (ConnectivityReceiver.isConnected()) {
        // Runs only when ConnectivityReceiver reports a connection; otherwise onMessage, if set,
        // receives the no-internet string id.
        onResult()
    } else {
        (environment.onMessage as ((Int) -> Unit)?)?.invoke(R.string.error_no_internet)
    }
}
