package app.jobs

/** Escape tables and helpers for writing JSON strings. */
object JsonEscaper {

    fun hexDigit(v: Int): Char {
        val d = v and 0xF
        return if (d < 10) ('0' + d) else ('a' + (d - 10))
    }

    /**
     * Both tables stop at backslash (92), the highest char needing an escape, so any code of 93 or
     * more is written unchanged.
     */
    val ESCAPE_FLAGS: ByteArray = ByteArray(0x5D)  // indexed by chars 0..92
    val ESCAPES: Array<String?> = arrayOfNulls(0x5D)

    init {
        // Control chars U+0000..U+001F → \uXXXX
        for (i in 0 until 0x20) {
            ESCAPES[i] = "\\u" + hexDigit(i shr 12) + hexDigit(i shr 8) + hexDigit(i shr 4) + hexDigit(i)
        }
        ESCAPES['"'.code] = "\\\""
        ESCAPES['\\'.code] = "\\\\"
        ESCAPES['\t'.code] = "\\t"
        ESCAPES['\b'.code] = "\\b"
        ESCAPES['\n'.code] = "\\n"
        ESCAPES['\r'.code] = "\\r"
        ESCAPES['\u000C'.code] = "\\f"  // form feed

        // 1 marks a \uXXXX escape; otherwise the char written after the backslash
        for (i in 0 until 0x20) {
            // Set for all control chars first; the named escapes below overwrite their entries.
            ESCAPE_FLAGS[i] = 1
        }
        ESCAPE_FLAGS['"'.code] = '"'.code.toByte()
        ESCAPE_FLAGS['\\'.code] = '\\'.code.toByte()
        ESCAPE_FLAGS['\t'.code] = 't'.code.toByte()
        ESCAPE_FLAGS['\b'.code] = 'b'.code.toByte()
        ESCAPE_FLAGS['\n'.code] = 'n'.code.toByte()
        ESCAPE_FLAGS['\r'.code] = 'r'.code.toByte()
        ESCAPE_FLAGS['\u000C'.code] = 'f'.code.toByte()
    }

    /** Appends [value] to [sb] as a quoted, JSON-escaped string. */
    fun appendQuoted(sb: StringBuilder, value: String) {
        sb.append('"')
        var start = 0
        val n = value.length
        for (i in 0 until n) {
            val c = value[i]
            // Chars outside the table or with no entry are copied in runs rather than one by one.
            val cool = (c.code < ESCAPES.size && ESCAPES[c.code] != null)
            if (cool) {
                sb.append(value, start, i)
                sb.append(ESCAPES[c.code])
                start = i + 1
            }
        }
        // With nothing escaped the whole string is appended once; otherwise only the tail after
        // the last escape is added.
        if (start == 0) sb.append(value) else sb.append(value, start, value.length)
        sb.append('"')
    }
}
