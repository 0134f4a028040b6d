/*
 * Encodes SurveyFrameRect as four required float elements, x, y, width and height, at indices 0 to
 * 3, and always writes them in that order. Decoding takes the elements in whatever order the
 * decoder reports them and sets one bit of seen1 per index read. It passes that mask as the last
 * constructor argument.
 */
package com.solraren.android.survey.bridge

import bridgemodels.SurveyFrameRect
import common.StructureEncoder
import app.model.types.SerialDescriptor
import encoding.Decoder
import generated.FloatSerializer
import generated.GeneratedSerializer
import generated.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import serialization.KSerializer

/** Serializer for [SurveyFrameRect]. */
internal object `SurveyFrameRect$$serializer` : GeneratedSerializer<SurveyFrameRect> {
    /**
     * The element count 4 must match the addElement calls below, whose order fixes the indices
     * used by serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.solraren.android.survey.bridge.SurveyFrameRect", this, 4)
            .apply {
                addElement("x", false)
                addElement("y", false)
                addElement("width", false)
                addElement("height", false)
            }

    override fun serialize(encoder: StructureEncoder, value: SurveyFrameRect) {
        val output = encoder.writeBegin(descriptor)
        output.encodeFloatElement(descriptor, 0, value.x)
        output.encodeFloatElement(descriptor, 1, value.y)
        output.encodeFloatElement(descriptor, 2, value.width)
        output.encodeFloatElement(descriptor, 3, value.height)
        output.writeEnd(descriptor)
    }

    override fun deserialize(decoder: Decoder): SurveyFrameRect {
        val input = decoder.beginStructure(descriptor)
        var flag = true
        var seen1 = 0
        // Each float starts at 0f, so an element missing from the input keeps 0f while its bit in
        // seen1 stays clear.
        var local0 = 0f
        var local1 = 0f
        var local2 = 0f
        var local3 = 0f
        while (flag) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = input.decodeFloatElement(descriptor, 0)
                    seen1 = seen1 or (0x1 shl 0)
                }
                1 -> {
                    local1 = input.decodeFloatElement(descriptor, 1)
                    seen1 = seen1 or (0x1 shl 1)
                }
                2 -> {
                    local2 = input.decodeFloatElement(descriptor, 2)
                    seen1 = seen1 or (0x1 shl 2)
                }
                3 -> {
                    local3 = input.decodeFloatElement(descriptor, 3)
                    // Example: reading x, y and height but not width gives seen1 = 1 or 2 or 8 =
                    // 11, leaving bit 2 unset.
                    seen1 = seen1 or (0x1 shl 3)
                }
                // No more elements
                -1 -> flag = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // Unlike Message, this constructor takes the seen mask after the field values.
        return SurveyFrameRect(local0, local1, local2, local3, seen1)
    }

    /**
     * One FloatSerializer per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(FloatSerializer, FloatSerializer, FloatSerializer, FloatSerializer)
}
