/*
 * A single-method interface, so a Kotlin or Java lambda can stand for it; the value passed may be
 * null.
 */
package app.dialog

/** Receives what the UI must show next, e.g. a dialog state. */
fun interface UiCallback {
    fun invoke(value: Any?)
}
