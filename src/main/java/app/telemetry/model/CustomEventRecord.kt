package app.telemetry.model

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * Represents a custom key and string value.
 */
@Serializable
class CustomEventRecord(private val key: String, private val value: String) : PayloadContributor {

    override fun getKey(): String = key

    /**
     * Keeps this record; custom records are not combined
     */
    override fun merge(other: PayloadContributor): PayloadContributor {
        // Both branches return this, so the first record wins and the other value is dropped, even
        // under the same key.
        return when (other) {
            is CustomEventRecord -> this
            else -> this
        }
    }

    /**
     * Writes the value of the record
     */
    override fun writeTo(json: JSONObject) {
        json.put(key, value)
    }
}
