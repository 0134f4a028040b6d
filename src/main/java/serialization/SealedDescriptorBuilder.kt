package serialization

import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import serializers.StringDescriptor
import util.DescriptorFactory

class SealedDescriptorBuilder(
    val builder: SealedSerializer,
    val handler: Int) : (DescriptorBuilder) -> Unit {

    override fun invoke(descriptorBuilder: DescriptorBuilder) {
        // Handler 0 adds one element per serial name; any other value builds the outer type/value
        // pair around a nested handler-0 descriptor.
        when (handler) {
            0 -> {
               for ((name, serializer) in builder.serializersByName) {
                  descriptorBuilder.element(name, serializer.descriptor)
               }
            }

            else -> {
               descriptorBuilder.element("type", StringDescriptor)
               descriptorBuilder.element(
                  "value",
                  DescriptorFactory.build(
                     "kotlinx.serialization.Sealed<" + builder.baseClass.simpleName + ">",
                      ContextualKind, emptyArray(),
                            SealedDescriptorBuilder(builder, 0)))
               // Annotations go on the outer descriptor only, not the nested value descriptor.
               descriptorBuilder.annotations = builder.annotations
            }
        }
    }
}
