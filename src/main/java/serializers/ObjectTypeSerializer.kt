package serializers

/** A Kotlin object type and the annotations its descriptor carries. */
class ObjectTypeSerializer(val annotations: List<Annotation>)
