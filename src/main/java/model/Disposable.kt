/*
 * Implementations define isEmpty themselves; it need not equal getValues().isEmpty().
 */
package model

/** A list of values; empty also when its only value is fixed. */
interface Disposable {
    fun getValues(): List<*>

    fun isEmpty(): Boolean
}
