package app.text

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Converts maps, enums and primitive values to [JsonElement] instances.
 */
internal object JsonElementConverter {

    /**
     * Converts an arbitrary value (Map, Enums, primitives) to a [JsonElement]. Throws an exception for
     * unsupported types and for map keys that are not strings.
     */
    fun toJsonElement(value: Any?): JsonElement {
        return when (value) {
            null -> {
                JsonNull
            }
            is Map<*, *> -> {
                // A non-String key fails this cast and throws ClassCastException. Each value is
                // converted recursively, so nested maps become nested objects.
                val map = value.entries.associate {
                    (it.key as String) to toJsonElement(it.value)
                }
                JsonObject(map)
            }
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Enum<*> -> JsonPrimitive(value.toString())
            else -> {
                // Lists and other collections end up here as well.
                throw IllegalStateException("Can't serialize unknown type: $value")
            }
        }
    }
}
