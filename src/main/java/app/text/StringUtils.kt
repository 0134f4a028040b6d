package app.text

/**
 * List helpers.
 */
object StringUtils {
    /**
     * The item [fromEnd] places from the end of [items]: 1 gives the last one. Throws when the list
     * is shorter.
     */
    @JvmStatic
    fun <T> pickItem(fromEnd: Int, items: List<T>): T = items[items.size - fromEnd]
}
