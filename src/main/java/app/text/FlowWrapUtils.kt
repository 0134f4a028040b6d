package app.text

import serialapi.ValueSerializer
import serialinternal.NullableValueSerializer

/**
 * Returns a nullable-accepting serializer; already nullable descriptors come back unchanged so
 * they are never wrapped twice.
 */
fun ValueSerializer<*>.wrapIfNeeded(): ValueSerializer<*> {
            // Wrap only when the descriptor is not already nullable
            return if (!descriptor.isNullable) {
                NullableValueSerializer(this)
            } else {
                this
            }
        }
