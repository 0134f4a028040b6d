/*
 * Finds the class captured by a contextual descriptor, looking through nullable wrappers; any
 * other descriptor gives null.
 */
package app.text

import descriptors.ContextualDescriptor
import descriptors.TypeDescriptor
import serialinternal.NullableDescriptor
import kotlin.reflect.KClass

fun TypeDescriptor.unwrapClassRef(): KClass<*>? {
    return when (this) {
        is ContextualDescriptor -> this.capturedClass
        is NullableDescriptor -> this.original.unwrapClassRef()
        else -> null
    }
}
