/*
 * Converts a StaticResourceManager to and from a structured format under the kotlinx.serialization
 * plugin contract, using two optional elements: a boolean "enabled" at index 0 and a string
 * "endpoint" at index 1. The descriptor fixes those names and indices. childSerializers lists the
 * element serializers in the same order, and both serialize and deserialize address elements only
 * by those indices. Writing skips an element that still holds its default unless the encoder asks
 * for defaults. Reading accepts the elements in any order and records which ones arrived in a bit
 * mask that goes to the constructor.
 */
package com.solraren.android.core.features.config.model

import app.json.config.StaticResourceManager
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object `JsonConfig$StaticResourceManager$$serializer` : GeneratedSerializer<StaticResourceManager> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.solraren.android.core.features.config.model.JsonConfig.StaticResourceManager",
        this,
        2
    ).apply {
        // The true flag marks each element optional, so a missing key is not a decoding error.
        // Reordering these calls shifts the indices that serialize, deserialize and the mask bits
        // rely on.
        addElement("enabled", true)
        addElement("endpoint", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer
    )

    override fun serialize(encoder: Encoder, value: StaticResourceManager) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // enabled is written only when it is true or when the encoder requests defaults, so false
        // is treated as its default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.enabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.enabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.endpoint != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.endpoint)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StaticResourceManager {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var inputStartIndex = false
        var inputEndIndex: String? = null
        var isFlowContinuing = true
        // Bit 1 marks element 0 and bit 2 marks element 1. Input holding only "endpoint" leaves
        // the mask at 2, and input with both keys gives 3.
        var nonRequiredElementsCursor = 0
        while (isFlowContinuing) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isFlowContinuing = false
                0 -> {
                    inputStartIndex = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(1)
                }
                1 -> {
                    inputEndIndex = compositeDecoder.decodeStringElement(descriptor, 1)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return StaticResourceManager(
            inputEndIndex,
            nonRequiredElementsCursor,
            inputStartIndex
        )
    }
}
