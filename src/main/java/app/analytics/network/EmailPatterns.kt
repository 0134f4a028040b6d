package app.analytics.network

object EmailPatterns {
    // Matches e-mail addresses, including ones with a URL-encoded "@"
    val EMAIL_PATTERN = "[a-zA-Z0-9._%+-]+(?:@|%40)[a-zA-Z0-9.%+-]+".toRegex(RegexOption.IGNORE_CASE)
    /**
     * Matches one address character directly before an "@" or an encoded "%40".
     */
    val EMAIL_PREFIX_PATTERN = "[a-zA-Z0-9+_-](?:@|%40)".toRegex(RegexOption.IGNORE_CASE)

    val ENCODED_BYTES = "\u2026".toByteArray(Charsets.UTF_8)
    val LOOKUP = mapOf("\u2026" to "\u2026")
}
