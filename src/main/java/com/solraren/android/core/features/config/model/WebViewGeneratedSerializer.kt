/*
 * Converts a WebView2 to and from a structured format under the kotlinx.serialization plugin
 * contract, using one optional, nullable string element, "tag_id". The descriptor is registered
 * under the serial name ending in "JsonConfig.WebView". Writing omits a null tag unless defaults
 * are requested. Reading accepts a string or an explicit null and records in mask bit 1 whether
 * the key appeared, so the constructor receives both the value and that presence flag.
 */
package com.solraren.android.core.features.config.model

import app.json.config.WebView2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object `JsonConfig$WebView$$serializer` : GeneratedSerializer<WebView2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.solraren.android.core.features.config.model.JsonConfig.WebView",
        this,
        1
    ).apply {
        addElement("tag_id", true)
    }

    /**
     * The nullable wrapper lets the element hold either a string or null, in line with the
     * nullable element calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: WebView2) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null is the default here. A non-null tag is always written, and null is written only
        // when the encoder requests defaults, through the nullable call that can emit a null
        // value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.tagId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                value.tagId
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WebView2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var inputStartIndex: String? = null
        var isFlowContinuing = true
        var nonRequiredElementsCursor = 0
        while (isFlowContinuing) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isFlowContinuing = false
                0 -> {
                    // An explicit null under "tag_id" still counts as present, so the mask becomes
                    // 1 while the value stays null. Only an absent key leaves the mask at 0.
                    inputStartIndex =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            inputStartIndex
                        ) as String?
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return WebView2(
            nonRequiredElementsCursor,
            inputStartIndex
        )
    }
}
