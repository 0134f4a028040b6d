/*
 * Converts a VoiceOfCustomer to and from a structured format under the kotlinx.serialization
 * plugin contract, with one optional element, "surveys", at index 0. Both directions use the list
 * serializer held at VoiceOfCustomer.childSerializers[0], and each Survey entry is presumably
 * handled by that list's element serializer. Writing skips an empty list unless defaults are
 * requested. Reading stores the list and sets mask bit 1 only when the key is present.
 */
package com.solraren.android.core.features.config.model

import app.json.config.Survey
import app.json.config.VoiceOfCustomer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object `JsonConfig$VoiceOfCustomer$$serializer` : GeneratedSerializer<VoiceOfCustomer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.solraren.android.core.features.config.model.JsonConfig.VoiceOfCustomer",
        this,
        1
    ).apply {
        addElement("surveys", true)
    }

    /**
     * The serializer comes from the VoiceOfCustomer class rather than being built here, so
     * serialize and deserialize share the same instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VoiceOfCustomer.childSerializers[0]
    )

    override fun serialize(encoder: Encoder, value: VoiceOfCustomer) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // List equality makes any empty list count as the default, so it is left out unless the
        // encoder requests defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.surveys != emptyList<Survey>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                VoiceOfCustomer.childSerializers[0],
                value.surveys
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VoiceOfCustomer {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = VoiceOfCustomer.childSerializers
        var inputStartIndex: List<Survey>? = null
        var isFlowContinuing = true
        var nonRequiredElementsCursor = 0
        while (isFlowContinuing) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isFlowContinuing = false
                0 -> {
                    // The earlier result is passed as the previous value, so a repeated "surveys"
                    // key reaches the serializer with what was already read. The cast trusts that
                    // serializer to yield a List of Survey.
                    inputStartIndex =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            childSerializers[0],
                            inputStartIndex
                        ) as List<Survey>?
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is 1 whenever "surveys" was present, even as an empty list, and 0 when the key
        // was absent, in which case the list argument is null.
        return VoiceOfCustomer(
            nonRequiredElementsCursor,
            inputStartIndex
        )
    }
}
