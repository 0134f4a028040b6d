/*
 * A fun interface, so a Kotlin lambda can serve as the factory.
 */
package app.factorypool

/** Creates a new object when its pool is empty. */
fun interface PoolFactory {
    fun create(): Any
}
