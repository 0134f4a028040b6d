/*
 * flutter is fixed at construction while active changes through setActive; the bridges list is
 * exposed read-only.
 */
package app.config

import com.solraren.android.api.bridge.xpf.ExternalBridgeInterface

/**
 * State of the Flutter bridge: whether the host app renders with Flutter, and whether a Flutter
 * screen is showing now, which the recorder then captures through the bridge instead of natively.
 */
class ConfigProvider(private val flutter: Boolean = false) {
    /**
     * Volatile, so a change made by setActive on one thread is seen by readers on other threads.
     */
    @Volatile
    private var active = false

    /** The bridges to notify when replay settings change. */
    val bridges: List<ExternalBridgeInterface> = ArrayList()

    fun isFlutter(): Boolean = flutter

    fun isFlutterScreenActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }
}
