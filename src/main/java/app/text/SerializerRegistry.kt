/*
 * Each call builds a new Json instance; settings runs once on the builder before it is frozen, and
 * configure only forwards to create.
 */
package app.text

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Makes the JSON formats of the app from their builder settings.
 */
object SerializerRegistry {
    @JvmStatic
    fun create(settings: (JsonBuilder) -> Unit): Json = Json { settings(this) }

    @JvmStatic
    fun configure(settings: (JsonBuilder) -> Unit): Json = create(settings)
}
