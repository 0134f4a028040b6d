/*
 * Turns a quality name such as "high" into a RecorderTask by uppercasing it and looking it up.
 */
package app.json.config

fun parseQuality(name: String): RecorderTask {
    // Kotlin's uppercase() ignores the device locale, so the lookup gives the same result on every
    // device.
    return RecorderTask.valueOf(name.uppercase())
}
