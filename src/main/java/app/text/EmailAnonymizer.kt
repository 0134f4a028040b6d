package app.text

import app.analytics.network.EmailPatterns

/**
 * Anonymizes the given string by replacing email addresses with a placeholder. If no email
 * address is found, the original input is given back.
 */
fun String.anonymizeEmails(): String {
    val input: CharSequence = this
    // Input the prefix test rejects is returned as it is, without running the full pattern.
    if (!EmailPatterns.EMAIL_PREFIX_PATTERN.containsMatchIn(input)) {
        return input.toString()
    }

    // Find the first match.
    val emailPattern = EmailPatterns.EMAIL_PATTERN
    var next = emailPattern.find(input, 0)

    // Short circuit if no match was found.
    if (next == null) {
        return input.toString()
    }

    // Replace every match with the placeholder.
    val inputLength = input.length
    var start = 0
    val buffer = StringBuilder(inputLength)
    do {
        val match = next!!
        buffer.append(input, start, match.range.first)
        buffer.append("CS_ANONYMIZED_EMAIL")
        // range.last is inclusive, so copying resumes just after the match. Text between matches
        // is kept unchanged.
        start = match.range.last + 1
        next = match.next()
    } while (start < inputLength && next != null)
    // Only the text after the last match is still to be copied.
    if (start < inputLength) {
        buffer.append(input, start, inputLength)
    }
    return buffer.toString()
}
