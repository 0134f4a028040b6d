/*
 * Builds an ENUM SerialDescriptor step by step: callers add names with addElement, and each name's
 * index is its insertion position. All elements must be added before the descriptor is used,
 * because the count and the lookups read the growing list.
 */
package serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** Descriptor of an enum type: one element per value, in the order they are added. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class EnumTypeDescriptor(override val serialName: String, elementsCount: Int) : SerialDescriptor {
    /**
     * The constructor's elementsCount only sets the initial capacity; the real count is the size
     * of this list.
     */
    private val names = ArrayList<String>(elementsCount)

    override val kind: SerialKind = SerialKind.ENUM

    override val elementsCount: Int
        get() = names.size

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
    }

    override fun getElementName(index: Int): String = names[index]

    /**
     * indexOf returns the first match, so a repeated name resolves to its first index; an unknown
     * name gives CompositeDecoder.UNKNOWN_NAME.
     */
    override fun getElementIndex(name: String): Int =
        names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    /**
     * Each element is an object descriptor named base.entry, such as Color.RED, and a new one is
     * built on every call.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)

    override fun isElementOptional(index: Int): Boolean = false
}
