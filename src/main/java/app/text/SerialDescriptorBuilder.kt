/*
 * Builds a descriptor with the given name and kind. It rejects blank names and the class kind,
 * runs the builder block on a fresh DescriptorBuilder, and sizes the result by the element names
 * the block registered.
 */
package app.text

import descriptors.BuiltDescriptor
import descriptors.DescriptorBuilder
import descriptors.StructureKinds
import descriptors.TypeDescriptor

public inline fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKindBase,
    typeParameters: Array<TypeDescriptor>,
    builder: DescriptorBuilder.() -> Unit
): BuiltDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKinds.CLASS) {
        "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
    }
    val sdBuilder = DescriptorBuilder(serialName)
    sdBuilder.builder()
    return BuiltDescriptor(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}
