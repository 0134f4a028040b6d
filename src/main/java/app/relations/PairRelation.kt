/*
 * Tests int pairs, and reports whether swapping a pair never changes the answer.
 */
package app.relations

/** A relation between two ints, possibly symmetric (CameraHelpers.isSymmetricSupported). */
interface PairRelation {
    fun holds(first: Int, second: Int): Boolean

    fun isSymmetric(): Boolean
}
