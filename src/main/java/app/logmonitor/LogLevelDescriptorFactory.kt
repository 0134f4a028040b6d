/*
 * Supplies LogLevel's serializer as a zero-argument function. It builds the serializer with
 * kotlinx.serialization's internal enum helper, which is why the visibility checks are suppressed
 * and the opt-in is needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logmonitor

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the LogLevel serializer with the serial names of its entries.
class LogLevelDescriptorFactory : () -> Any {
    /**
     * Serial names are matched to LogLevel.values() by position, so the three names must follow
     * the declaration order of the entries.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any =
        createAnnotatedEnumSerializer(
            "com.solraren.android.internal.core.logmonitor.processing.LogLevel",
            LogLevel.values(),
            arrayOf("warn", "error", "critical"),
            arrayOf(null, null, null),
            null,
        )

    companion object {
        @JvmField
        val instance = LogLevelDescriptorFactory()
    }
}
