package app.text

/**
 * Compares two arrays of flat data, starting a comparison from a given index. If the two
 * arrays of data match up to the region compared, we return true, otherwise false (if one
 * differs).
 */
fun regionMatches(thisOffset: Int, otherOffset: Int, length: Int, bytesA: ByteArray, bytesB: ByteArray): Boolean {
    // There is no bounds check here. A range past either array throws
    // ArrayIndexOutOfBoundsException, and a length of 0 returns true.
    for (i in 0 until length) {
        if (bytesA[i + thisOffset] != bytesB[i + otherOffset]) return false
    }
    return true
}

/**
 *  Checks offset and byte count for exceptional cases.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing the two values sets the sign bit if either is negative. Comparing size - offset
    // avoids overflow; for example size 10, offset 4, byteCount 7 throws because 6 < 7.
    if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
    }
}
