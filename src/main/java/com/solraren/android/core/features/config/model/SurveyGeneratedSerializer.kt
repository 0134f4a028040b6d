/*
 * Converts a Survey to and from a structured format under the kotlinx.serialization plugin
 * contract, with eight optional elements whose names, such as "display_type" and
 * "created_epoch_time", differ from the property names. The descriptor's element order sets the
 * index used for each property in serialize, in deserialize and in the bit mask. The "targeting"
 * list is handled by a serializer read from Survey.childSerializers, and the same one is used for
 * writing and reading. Decoding fills local defaults, overwrites each one as its key arrives in
 * any order, then builds the Survey with the mask of keys that were seen.
 */
package com.solraren.android.core.features.config.model

import app.json.config.Survey
import app.json.config.SurveyTargeting
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object `JsonConfig$Survey$$serializer` : GeneratedSerializer<Survey> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.solraren.android.core.features.config.model.JsonConfig.Survey",
        this,
        8
    ).apply {
        // Every element is flagged optional, so any subset of keys, including none, decodes
        // without a missing-field error. Indices 0 to 7 follow this call order.
        addElement("id", true)
        addElement("uuid", true)
        addElement("display_type", true)
        addElement("url", true)
        addElement("created_epoch_time", true)
        addElement("persist_condition", true)
        addElement("targeting_rate", true)
        addElement("targeting", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        LongSerializer,
        StringSerializer,
        FloatSerializer,
        Survey.childSerializers[7]
    )

    override fun serialize(encoder: Encoder, value: Survey) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written only when it differs from its default (0, "", 0L, 0.0f or an
        // empty list) or when the encoder requests defaults. An untouched Survey therefore encodes
        // as an empty structure unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) {
            compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.uuid != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.uuid)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.displayType != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.displayType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.url != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.url)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.createdEpochTime != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 4, value.createdEpochTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.persistCondition != "") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.persistCondition)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.targetingRate.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 6, value.targetingRate)
        }
        // The comparison uses list equality, so any empty list counts as the default whatever its
        // implementation, and a list with even one entry is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.targeting != emptyList<SurveyTargeting>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                7,
                Survey.childSerializers[7],
                value.targeting
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Survey {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The array is fetched once before the loop. Only its entry at index 7 is used, for the
        // targeting list.
        val childSerializers = Survey.childSerializers
        // Primitive locals start at the same defaults that serialize omits. The strings and the
        // list stay null until their key is read, and the mask tells the constructor which of them
        // hold real values.
        var inputStartIndex = 0
        var inputEndIndex: String? = null
        var inputEndIndex1: String? = null
        var inputEndIndex2: String? = null
        var inputEndIndex4 = 0L
        var inputEndIndex5: String? = null
        var inputEndIndex6 = 0.0f
        var inputEndIndex7: List<SurveyTargeting>? = null
        var isFlowContinuing = true
        // Bit 1 << index is set for each element read, from 1 for "id" up to 128 for "targeting".
        // Input with only "id" and "url" gives 1 | 8 = 9, and all eight keys give 255.
        var nonRequiredElementsCursor = 0
        while (isFlowContinuing) {
            // decodeElementIndex returns element indices in the order the keys appear in the
            // input. DECODE_DONE ends the loop, and any index outside 0 to 7 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isFlowContinuing = false
                0 -> {
                    inputStartIndex = compositeDecoder.decodeIntElement(descriptor, 0)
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
                3 -> {
                    inputEndIndex2 = compositeDecoder.decodeStringElement(descriptor, 3)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(8)
                }
                4 -> {
                    inputEndIndex4 = compositeDecoder.decodeLongElement(descriptor, 4)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(16)
                }
                5 -> {
                    inputEndIndex5 = compositeDecoder.decodeStringElement(descriptor, 5)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(32)
                }
                6 -> {
                    inputEndIndex6 = compositeDecoder.decodeFloatElement(descriptor, 6)
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(64)
                }
                7 -> {
                    // The current value is passed as the previous value, so if "targeting" appears
                    // twice the second read receives the first result. The unchecked cast relies
                    // on the index 7 serializer producing a List of SurveyTargeting.
                    inputEndIndex7 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            7,
                            childSerializers[7],
                            inputEndIndex7
                        ) as List<SurveyTargeting>?
                    nonRequiredElementsCursor = nonRequiredElementsCursor.or(128)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must run after DECODE_DONE and before the object is built, so the decoder
        // can finish consuming the structure.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, followed by the values in descriptor index order 0 to 7.
        return Survey(
            nonRequiredElementsCursor,
            inputStartIndex,
            inputEndIndex,
            inputEndIndex1,
            inputEndIndex2,
            inputEndIndex4,
            inputEndIndex5,
            inputEndIndex6,
            inputEndIndex7
        )
    }
}
