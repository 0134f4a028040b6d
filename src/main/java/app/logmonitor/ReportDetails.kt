/*
 * Serializable report details whose title and message are copied at construction from SdkRuntime's
 * primary and secondary labels.
 */
package app.logmonitor

import app.startup.SdkRuntime
import kotlinx.serialization.Serializable

@Serializable
internal class ReportDetails(val description: String = "", val source: Mb.m_2? = null) {
    var title: String = ""
        private set
    var message: String = ""
        private set

    /**
     * Without a runtime instance, or when a label is null, title and message stay empty.
     */
    init {
        SdkRuntime.instance?.let {
            val labels = it.labels
            title = labels.primary ?: ""
            message = labels.secondary ?: ""
        }
    }
}
