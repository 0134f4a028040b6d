/*
 * Walks superclasses up to Object comparing simple names only, so interfaces are skipped and any
 * package matches.
 */
package app.core

/** True when the class of [view], or one of its superclasses, has the simple name [simpleName]. */
fun matchesClassName(simpleName: String, view: Any): Boolean {
    var type: Class<*>? = view.javaClass
    while (type != null) {
        if (type.simpleName == simpleName) return true
        type = type.superclass
    }
    return false
}
