/*
 * Function object applied to a class descriptor builder while a descriptor is being built.
 */
package common

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serializers.ObjectTypeSerializer

/** Descriptor builder action chosen by kind; kind 5 gives an object descriptor its annotations. */
class IndexedAction(val kind: Int, val target: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // The target must be an ObjectTypeSerializer or the cast throws; its annotations replace
        // those of the builder.
        builder.annotations = (target as ObjectTypeSerializer).annotations
    }
}
