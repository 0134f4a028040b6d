package app.text

/**
 * Computes the UTF-8 length of the given String. Characters encoded with higher bit lengths count
 * towards a higher length. A UTF-8 character may be between 1 and 4 bytes; an unpaired surrogate
 * counts as 1.
 */
val String.utf8Length: Int
    get() {
        var count = 0
        var i = 0
        val len = length
        while (i < len) {
            val ch = this[i]
            when {
                // For example, 'A' counts 1, 'é' counts 2, '€' counts 3, and a surrogate pair
                // counts 4.
                ch < '\u0080' -> {
                    count++
                    i++
                }
                ch < '\u0800' -> {
                    count += 2
                    i++
                }
                ch in '\uD800'..'\uDFFF' -> {
                    // At the end of the string, 0 stands in as the next char, and it is never a
                    // low surrogate.
                    val low = if (i + 1 < length) this[i + 1] else 0.toChar()
                    // Only a high surrogate followed by a low one forms a pair. A lone low or high
                    // surrogate counts 1.
                    if (ch <= '\uDBFF' && low in '\uDC00'..'\uDFFF') {
                        count += 4
                        i += 2
                    } else {
                        count++
                        i++
                    }
                }
                else -> {
                    count += 3
                    i++
                }
            }
        }
        return count
    }
