package serializers

import kotlinx.serialization.descriptors.SerialDescriptor

/** The values of an enum type, and the descriptor that replaces the generated one, if any. */
class EnumTypeSerializer(val values: Array<out Enum<*>>, val overriddenDescriptor: SerialDescriptor? = null)
