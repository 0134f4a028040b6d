/*
 * JvmField exposes both as plain fields, so Java callers read and write them directly.
 */
package app.collection

/** A growable list of longs: the first [count] slots of [content] hold the values. */
class LongBuffer(capacity: Int) {
    @JvmField
    var content = LongArray(capacity)

    @JvmField
    var count = 0
}
