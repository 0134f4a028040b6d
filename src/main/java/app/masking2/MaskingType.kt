/*
 * Maps text to a same-length string of one mask character. Space, line feed, carriage return and
 * tab are kept or replaced depending on the constant.
 */
package app.masking2

enum class MaskingType(val character: Char, val shouldReplaceWhitespaces: Boolean) {
    DEFAULT('*', false),
    PASSWORD('•', true);

    /**
     * For example, "ab c" becomes "** *" under DEFAULT and "••••" under PASSWORD, and empty input
     * gives empty output.
     */
    fun mask(source: String): String = source
        .map {
            when {
                it == '\u0020' ||
                        it == '\u000A' ||
                        it == '\u000D' ||
                        it == '\u0009' ->
                    if (shouldReplaceWhitespaces) {
                        character
                    } else {
                        it
                    }
                else -> character
            }
        }
        .joinToString("")
}
