/*
 * Encodes Message as a structure with one required string element, "message", at index 0. Decoding
 * loops over the indices the decoder reports and records each one it reads as a bit in seen1. It
 * then hands that mask to the Message constructor together with the decoded value.
 */
package com.solraren.android.survey.bridge

import bridgemodels.Message
import common.StructureEncoder
import app.model.types.SerialDescriptor
import encoding.Decoder
import generated.GeneratedSerializer
import generated.PluginGeneratedSerialDescriptor
import generated.StringSerializer
import kotlinx.serialization.UnknownFieldException
import serialization.KSerializer

/** Serializer for [Message]. */
internal object `Message$$serializer` : GeneratedSerializer<Message> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.solraren.android.survey.bridge.Message", this, 1)
            .apply {
                addElement("message", false)
            }

    override fun serialize(encoder: StructureEncoder, value: Message) {
        val output = encoder.writeBegin(descriptor)
        output.encodeStringElement(descriptor, 0, value.message)
        output.writeEnd(descriptor)
    }

    override fun deserialize(decoder: Decoder): Message {
        val input = decoder.beginStructure(descriptor)
        var flag = true
        var seen1 = 0
        var local0: String? = null
        while (flag) {
            // Any index outside the descriptor throws UnknownFieldException, so input with extra
            // fields fails to decode.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    // Bit 0 marks the string as present: input containing "message" yields seen1 =
                    // 1, while input without it leaves seen1 = 0 and local0 null.
                    seen1 = seen1 or (0x1 shl 0)
                }
                // No more elements
                -1 -> flag = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        return Message(seen1, local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
