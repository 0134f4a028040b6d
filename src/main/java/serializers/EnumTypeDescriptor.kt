package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Descriptor of an enum type: one element per value. */
@OptIn(InternalSerializationApi::class)
class EnumTypeDescriptor(serialName: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, null, elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM
}
