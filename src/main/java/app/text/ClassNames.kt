/*
 * Both functions return the Java canonical name of the class, so they always give the same result.
 */
package app.text

import kotlin.reflect.KClass

/**
 * Names of Kotlin classes; null for local and anonymous classes.
 */
object ClassNames {
    @JvmStatic
    fun qualifiedName(type: KClass<*>): String? = type.java.canonicalName

    @JvmStatic
    fun canonicalName(type: KClass<*>): String? = type.java.canonicalName
}
