/*
 * Converts a SurveyTargeting to and from a structured format under the kotlinx.serialization
 * plugin contract, with three optional string elements: "component", "pattern" and
 * "match_operation". The descriptor order fixes indices 0, 1 and 2 for all three methods.
 * serialize omits empty strings unless defaults are requested. deserialize collects the keys in
 * any order into nullable locals and passes them, with a mask of the keys seen, to the
 * constructor. Survey reaches this serializer through its targeting list.
 */
package com.solraren.android.core.features.config.model

import app.json.config.SurveyTargeting
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object `JsonConfig$SurveyTargeting$$serializer` : GeneratedSerializer<SurveyTargeting> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.solraren.android.core.features.config.model.JsonConfig.SurveyTargeting",
        this,
        3
    ).apply {
        // The optional flag lets any of the three keys be absent without an error. The call order
        // sets the indices.
        addElement("component", true)
        addElement("pattern", true)
        addElement("match_operation", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun serialize(encoder: Encoder, value: SurveyTargeting) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // An empty string counts as the default, so only non-empty values are written unless the
        // encoder requests defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.component != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.component)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.pattern != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.pattern)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.matchOperation != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.matchOperation)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SurveyTargeting {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var inputStartIndex: String? = null
        var inputEndIndex: String? = null
        var inputEndIndex1: String? = null
        var isFlowContinuing = true
        // Bits 1, 2 and 4 mark component, pattern and match_operation. Input with only "pattern"
        // gives 2, and all three keys give 7.
        var nonRequiredElementsCursor = 0
        while (isFlowContinuing) {
            // A repeated key simply overwrites the earlier string. OR-ing the same bit again
            // leaves the mask unchanged.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isFlowContinuing = false
                0 -> {
                    inputStartIndex = compositeDecoder.decodeStringElement(descriptor, 0)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(1)
                }
                1 -> {
                    inputEndIndex = compositeDecoder.decodeStringElement(descriptor, 1)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(2)
                }
                2 -> {
                    inputEndIndex1 = compositeDecoder.decodeStringElement(descriptor, 2)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is the first argument, followed by the three strings in index order. Any string
        // not read is still null here.
        return SurveyTargeting(
            nonRequiredElementsCursor,
            inputStartIndex,
            inputEndIndex,
            inputEndIndex1
        )
    }
}
