package app.telemetry.model

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * Represents the number of time a telemetry API is used so far.
 */
@Serializable
class ApiUsageCounter(private val key: String, private val value: Long) : PayloadContributor {

    override fun getKey(): String = key

    /**
     * Merges two [ApiUsageCounter] together
     */
    override fun merge(other: PayloadContributor): PayloadContributor {
        // Sums the counts, keeping this key without comparing it to the other's key; e.g. 3 and 4
        // give 7. Any other contributor type leaves this unchanged.
        return when (other) {
            is ApiUsageCounter -> ApiUsageCounter(key, value + other.value)
            else -> this
        }
    }

    /**
     * Writes the value of [ApiUsageCounter] to the payload
     */
    override fun writeTo(json: JSONObject) {
        json.put(key, value)
    }
}
