/*
 * Holds hex helpers: a digit table, a char-to-value parser, and a binary search that maps a byte
 * offset in a SegmentedByteString to the index of the segment holding it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.codec

import okio.SegmentedByteString

val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Accepts both letter cases, so 'B' and 'b' both give 11; any other char throws
 * IllegalArgumentException.
 */
fun Char.hexDigitToInt() = when (this) {
    in '0'..'9' -> this - '0'
    in 'a'..'f' -> this - 'a' + 10
    in 'A'..'F' -> this - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
}

// Binary search over the cumulative segment offsets for the segment holding the given byte offset.
internal fun SegmentedByteString.segmentForOffset(offset: Int): Int {
    var offset = offset
    // The search looks for offset + 1 among sorted cumulative directory values; with values [3,
    // 7], offset 5 searches 6 and ends with low = 1.
    offset += 1
    val segments = segments
    val directory = directory
    var mid: Int
    var low = 0
    var high = segments.size - 1
    while (low <= high) {
        val middle = low + high ushr 1
        val segmentOffset = directory[middle]
        when {
            segmentOffset < offset -> low = middle + 1
            segmentOffset > offset -> high = middle - 1
            else -> return middle
        }
    }
    // mid.inv() turns -(low + 1) back into low, the first entry above offset + 1.
    mid = -(low + 1)
    return if (mid < 0) mid.inv() else mid
}
