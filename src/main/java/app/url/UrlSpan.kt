/*
 * Holds a URL string with its start and end indices. Equality and the hash both use all three
 * fields, so two URLs with the same value but different indices are not equal.
 */
package app.url

class URL(
    val value: String,
    val startIndex: Int,
    val endIndex: Int
) {
    override fun toString(): String =
        "URL(value=$value, startIndex=$startIndex, endIndex=$endIndex)"

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is URL) return false
        return value == other.value &&
            startIndex == other.startIndex &&
            endIndex == other.endIndex
    }
}
