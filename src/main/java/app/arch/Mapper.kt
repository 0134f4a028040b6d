/*
 * A single-method interface, so a lambda can convert one untyped value into another.
 */
package app.arch

/** Maps one value to another. */
fun interface Mapper {
    fun apply(input: Any?): Any?
}
