/*
 * Copies an InputStream to an OutputStream in fixed-size chunks and reads a whole stream into a
 * byte array.
 */
package app.core

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
public inline fun InputStream.copyTo(out: OutputStream, bufferSize: Int): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

@Throws(IOException::class)
public fun InputStream.readBytes(): ByteArray {
    // Capacity starts at available() or 8192, whichever is larger, and grows as needed.
    val buffer = ByteArrayOutputStream(maxOf(8192, this.available()))
    this.copyTo(buffer, 8192)
    return buffer.toByteArray()
}
