/*
 * A single-method interface, so a lambda can serve as the lookup.
 */
package app.tools

/** Holds the device quirks found at start; get gives the one of a class, or null. */
fun interface QuirkHost {
    fun get(quirkClass: Class<*>): Any?
}
