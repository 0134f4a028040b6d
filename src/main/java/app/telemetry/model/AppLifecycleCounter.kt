package app.telemetry.model

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * Represents a number of time an event occurred in the app life cycle.
 */
@Serializable
class AppLifecycleCounter(private val key: String, private val value: Long) : PayloadContributor {

    override fun getKey(): String = key

    /**
     * Merges two [AppLifecycleCounter] together
     */
    override fun merge(other: PayloadContributor): PayloadContributor {
        // Sums the counts, keeping this key without comparing it to the other's key; e.g. 2 and 5
        // give 7. Any other contributor type leaves this unchanged.
        return when (other) {
            is AppLifecycleCounter -> AppLifecycleCounter(key, value + other.value)
            else -> this
        }
    }

    /**
     * Writes the value of the counter for the current event
     */
    override fun writeTo(json: JSONObject) {
        json.put(key, value)
    }
}
