/*
 * Serializes values polymorphically by their base class, creating the descriptor once through a
 * lazy factory and reusing it afterwards.
 */
package serialization

import common.IndexedFactory
import descriptors.Descriptor
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import serializers.PolymorphicSerializerBase

class PolymorphicSerializer(baseClass: ClassReference) : PolymorphicSerializerBase() {

    override val baseClass: KClass<*> = baseClass

    // The descriptor is built on first access
    val descriptorHolder: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, IndexedFactory(2, this))

    /**
     * PUBLICATION mode may run the factory concurrently, but all readers get the first stored
     * value.
     */
    override val descriptor: Descriptor
        get() = descriptorHolder.value as Descriptor

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + baseClass + ")"
    }
}
