/*
 * Bundles the device info, the optional settings and store, the application context, an entries
 * map and a Logger2 tagged StaticCollector.
 */
package app.collector

import android.app.Application
import app.config.ConfigSource
import app.device.DeviceInfo
import log.Logger2

class CollectorState(
    val deviceInfo: DeviceInfo,
    val settings: ConfigSource?,
    val store: CollectorStore?,
    val context: Application
) {
    val entries = HashMap<Any?, Any?>()
    val collector = Logger2("StaticCollector")
}
