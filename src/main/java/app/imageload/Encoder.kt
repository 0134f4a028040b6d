/*
 * A fun interface, so an encoder can be written as a lambda.
 */
package app.imageload

import java.io.File

/** Writes data to a file; true when it was written whole. */
fun interface Encoder {
    fun encode(data: Any?, file: File, options: Options): Boolean
}
