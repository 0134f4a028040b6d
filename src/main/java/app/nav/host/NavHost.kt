/*
 * Calls to attach a scroll task to a holder and to release its views.
 */
package app.nav.host

/** A holder that a scroll task is attached to, and that lets its views go when unbound. */
interface NavHost {
    fun setContainer(scrollContainer: ScrollTask)
    fun unbind()
}
