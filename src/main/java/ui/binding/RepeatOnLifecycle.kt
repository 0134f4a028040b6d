/*
 * Wraps a flow collection in a lifecycle-bounded block, using a step action built around the
 * telemetry holder as the collector.
 */
package ui.binding

import androidx.lifecycle.k
import androidx.lifecycle.q_2
import androidx.lifecycle.z_2
import app.flow.LiveDataHolder
import app.flow.PickerStepAction
import app.host.TelemetryHolder
import kotlinx.coroutines.CoroutineScope

internal class RepeatOnLifecycle(
    private val lifecycleOwner: z_2,
    private val flow: LiveDataHolder,
    private val owner: TelemetryHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collects the flow only while the lifecycle is at least started.
        lifecycleOwner.v().k(q_2.STARTED) {
            // A fresh collector is created each time the block runs.
            flow.collect(PickerStepAction(13, owner))
        }
    }
}
