package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** A sealed base class with the serializer of each subclass by serial name. */
class SealedSerializer(
    val baseClass: KClass<*>,
    val serializersByName: Map<String, KSerializer<*>>,
    val annotations: List<Annotation>,
)
