package app.config

/**
 * State of the Flutter bridge: whether the host app renders with Flutter, and whether a Flutter
 * screen is showing now, which the recorder then captures through the bridge instead of natively.
 */
class ConfigProvider(private val flutter: Boolean = false) {
    @Volatile
    private var active = false

    fun isFlutter(): Boolean = flutter

    fun isFlutterScreenActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }
}
