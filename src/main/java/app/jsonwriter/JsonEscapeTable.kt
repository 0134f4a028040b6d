package app.jsonwriter

/**
 * JSON escapes of the ASCII characters: control characters, the quote and the backslash; a null
 * entry means the character is written as is (TypedHolder.quoteStrings).
 */
object JsonEscapeTable {
    @JvmField
    val replacements: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (c in 0..0x1f) {
            table[c] = String.format("\\u%04x", c)
        }
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[0x0c] = "\\f"
    }
}
