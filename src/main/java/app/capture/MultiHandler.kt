package app.capture

/**
 * Holds two collaborators whose roles depend on [kind]; each constructor picks the kind.
 */
// Roles kept: the plain two-slot holders that the project builds (kinds 24, 26, 29).
class MultiHandler {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(unused: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }
}
