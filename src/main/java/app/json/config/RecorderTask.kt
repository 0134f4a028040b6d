/*
 * The frame rate doubles with each level, from 1 to 2 to 4; the default name MEDIUM gives 2.
 */
package app.json.config

/** Session-replay recording quality, by name in the configuration; each level records at [fps]. */
enum class RecorderTask(val fps: Int) {
    LOW(1),
    MEDIUM(2),
    HIGH(4);

    companion object {
        const val DEFAULT_RECORDING_QUALITY = "MEDIUM"
    }
}
