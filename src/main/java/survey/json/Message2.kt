/*
 * Data class with one message string; loading its companion runs SerializerRegistry.configure with
 * JSON_LENIENT.
 */
package survey.json

import Hb.g_2
import app.text.SerializerRegistry

@g_2
data class Message2 (
    val message:String,
)
{
    override fun toString(): String {
        return "Message(message=$message)"
    }

    companion object {
        init {
            SerializerRegistry.configure(JsonConfigurator.JSON_LENIENT)
        }
    }
}
