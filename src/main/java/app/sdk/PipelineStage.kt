/*
 * Runs one of five steps on each emitted value, chosen by `kind`, and passes the result to
 * `downstream`. Kinds 0 to 2 cast the value to an ActionEventBuilder, and every other kind casts
 * it to an ActionEvent, so a value of the wrong type throws. Kind 0 filters builders using the
 * remote settings and the queue's one-shot `pending` flag. Kind 1 runs the queue's handler, kind 2
 * builds the event, kind 3 calls `processEvent`, and any other kind turns the event into JSON.
 * Kinds 1, 2 and the JSON branch log failures and emit null, so `downstream` must accept null.
 */
package app.sdk

import app.events.ActionEvent
import app.events.ActionEventBuilder
import app.handlers.ActionHandler
import app.storage.RemoteSettings
import app.viewtree.ViewTreeJson
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Only 0 to 3 have their own branches; any other value, including a negative one, goes to the JSON
 * branch.
 */
internal class PipelineStage(val downstream: FlowCollector<Any?>, val eventQueue: EventQueue, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        when (kind) {
            0 -> {
                val eventBuilder = event as ActionEventBuilder
                val queue = eventQueue
                var process = false
                // When the settings are disabled, nothing is forwarded and `pending` is not
                // touched.
                if ((queue.remoteSettings as RemoteSettings).enabled) {
                    // A builder of any nonzero kind passes every time the settings are enabled. A
                    // kind 0 builder passes only once for each time `pending` is set.
                    val isInitializedEvent = eventBuilder.kind != 0
                    // The pending flag is only read, and then cleared, for events of kind 0
                    val isAtStart = !isInitializedEvent && queue.pending.also { queue.pending = false }
                    if (isInitializedEvent || isAtStart) {
                        process = true
                    }
                }
                if (process)
                    downstream.emit(event)
            }
            1 -> {
                val eventBuilder = event as ActionEventBuilder
                val queue = eventQueue
                // If the queue has no handler, the safe call gives null, and null is emitted.
                val outputEvent = try {
                    (queue.handler as ActionHandler?)?.handle(eventBuilder)
                } catch (e: Throwable) {
                    // The exception is caught here, so the flow goes on and gets null in place of
                    // a handled builder.
                    queue.logger.errorWithThrowable("Pipeline processing of an action event builder failed!", e)
                    null
                }
                downstream.emit(outputEvent)
            }
            2 -> {
                val eventBuilder = event as ActionEventBuilder
                val queue = eventQueue
                val outputEvent = try {
                    eventBuilder.build()
                } catch (e: Throwable) {
                    queue.logger.errorWithThrowable("Pipeline processing of an action event builder failed!", e)
                    null
                }
                downstream.emit(outputEvent)
            }
            3 -> {
                val actionEvent = event as ActionEvent
                // This call has no try, so an exception from `processEvent` leaves `emit` and is
                // not turned into null.
                val outputEvent = eventQueue.processEvent(actionEvent)
                downstream.emit(outputEvent)
            }
            else -> {
                val actionEvent = event as ActionEvent
                val logger = eventQueue.logger
                val outputEvent: JSONObject? = try {
                    val json = ViewTreeJson.toJson(actionEvent)
                    // A null JSON result is emitted as it is, without a debug log.
                    if (json != null) {
                        actionEvent.describe()
                        logger.debug("Pushing event: [ $json ] through the stream")
                    }
                    json
                } catch (e: Throwable) {
                    logger.errorWithThrowable("Pipeline processing of an action event builder failed!", e)
                    null
                }
                downstream.emit(outputEvent)
            }
        }
    }
}
