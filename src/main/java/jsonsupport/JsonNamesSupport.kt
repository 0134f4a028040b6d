/*
 * A caller fills one map from names to element indices by calling putName once per name. It first
 * asks checkDescriptor whether a naming strategy applies, and any kind other than a class gets
 * null.
 */
package jsonsupport

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/** Helpers for the map of alternative JSON names of a descriptor's elements. */
@OptIn(ExperimentalSerializationApi::class)
object JsonNamesSupport {
    /** The naming strategy that applies to the descriptor's elements: classes only. */
    fun checkDescriptor(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /** Puts name for the element at index; a name already given to an element is an error. */
    fun putName(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        // This only changes the wording of the error: enum elements are called values, all others
        // properties.
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        val previous = map[name]
        // Any earlier mapping fails, even one to the same index, so giving one element the same
        // name twice also throws and leaves the map as it was.
        if (previous != null) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the " +
                    "names for $entity ${descriptor.getElementName(previous)} in $descriptor"
            )
        }
        map[name] = index
    }
}
