/*
 * Exposes the two values a decode job is built from; both are untyped and nullable.
 */
package app.engine

/** Holds what new decode jobs are built from. */
interface JobFactory {
    val diskCacheProvider: Any?
    val pool: Any?
}
