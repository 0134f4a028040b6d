/*
 * Sets up a Json builder to skip unknown keys and accept lenient, non-strict input.
 */
package app.json.config

import kotlinx.serialization.json.JsonBuilder

internal object JsonBuilderConfig : Function1<JsonBuilder, Unit> {

    override fun invoke(value: JsonBuilder) = value.run {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
