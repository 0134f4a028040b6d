/*
 * Holds shared empty arrays, binary searches over the first size elements of sorted int and long
 * arrays, and helpers that throw argument or index exceptions.
 */
package arrayutil

object ArrayUtils {
    @JvmField
    val emptyObjectArray: Array<Any?> = arrayOfNulls(0)
    @JvmField
    val emptyLongArray: LongArray = LongArray(0)
    @JvmField
    val emptyIntArray: IntArray = IntArray(0)
    @JvmStatic
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high overflows.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < key) {
                low = mid + 1
            } else {
                if (midVal <= key) {
                    return mid
                }
                high = mid - 1
            }
        }
        return low.inv()
    }
    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < key) {
                low = mid + 1
            } else {
                if (midVal <= key) {
                    return mid
                }
                high = mid - 1
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun failRequire(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun failIndex(message: String): Nothing {
        throw IndexOutOfBoundsException(message)
    }
}
