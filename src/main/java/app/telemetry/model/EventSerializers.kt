/*
 * Builds a polymorphic kotlinx serializer for PayloadContributor over its three concrete types, so
 * mixed contributors can be encoded and decoded by type.
 */
package app.telemetry.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Serializer for all the payload contributor types.
 */
object EventSerializers {
    /**
     * Each class in the first array pairs by position with the serializer in the second.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<PayloadContributor> = SealedClassSerializer(
        PayloadContributor::class.java.name,
        PayloadContributor::class,
        arrayOf(ApiUsageCounter::class, AppLifecycleCounter::class, CustomEventRecord::class),
        arrayOf(ApiUsageCounter.serializer(), AppLifecycleCounter.serializer(), CustomEventRecord.serializer())
    )
}
