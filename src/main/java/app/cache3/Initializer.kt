/*
 * Pairs a view-model class with a creation function; every instance gets the same
 * DefaultInitializer.instance.
 */
package app.cache3

import androidx.lifecycle.ViewModel
import setup.DefaultInitializer
import kotlin.reflect.KClass

class Initializer(clazz: KClass<*>) {
    val clazz: KClass<*>
    val initializer: (Resolver) -> ViewModel

    init {
        this.clazz = clazz
        this.initializer = DefaultInitializer.instance
    }
}
