/*
 * Unsigned values are widened to Short and Int, which keeps them non-negative.
 */
package app.imageheader

/** Reads the header bytes of an image, big-endian. */
interface Reader {
    fun read(buffer: ByteArray, byteCount: Int): Int

    fun getUInt8(): Short

    fun getUInt16(): Int

    fun skip(total: Long): Long
}
