/*
 * Reader helpers: forEachLine passes each line to an action and closes the reader through
 * useLines, and readText copies all remaining characters into a string.
 */
package app.core

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter

@Throws(IOException::class)
public fun BufferedReader.forEachLine(action: (String) -> Unit): Unit = useLines { lines -> lines.forEach(action) }

@Throws(IOException::class)
public fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
