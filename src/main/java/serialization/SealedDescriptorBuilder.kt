/*
 * Fills in descriptor elements for a sealed serializer. Handler 1 builds the outer structure, a
 * "type" string and a contextual "value", and hands the value's contents to a nested builder with
 * handler 0, which adds one element per subclass serial name.
 */
package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class SealedDescriptorBuilder(
    val builder: SealedSerializer,
    val handler: Int) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(descriptorBuilder: ClassSerialDescriptorBuilder) {
        when (handler) {
            0 -> {
               // Each subclass becomes an element named by its serial name, carrying that subclass
               // serializer's descriptor.
               for ((name, serializer) in builder.serializersByName) {
                  descriptorBuilder.element(name, serializer.descriptor)
               }
            }

            else -> {
               descriptorBuilder.element("type", String.serializer().descriptor)
               descriptorBuilder.element(
                  "value",
                  buildSerialDescriptor(
                     "kotlinx.serialization.Sealed<" + builder.baseClass.simpleName + ">",
                      SerialKind.CONTEXTUAL,
                            builder = SealedDescriptorBuilder(builder, 0)))
               // The sealed serializer's annotations are copied onto the outer descriptor, not the
               // nested value descriptor.
               descriptorBuilder.annotations = builder.annotations
            }
        }
    }
}
