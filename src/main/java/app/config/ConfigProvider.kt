package app.config

import com.solraren.android.api.bridge.xpf.ExternalBridgeInterface

/** Session replay settings handed out by its bridge: whether replay is on, and the bridges to notify. */
interface ConfigProvider {
    fun isEnabled(): Boolean

    val bridges: List<ExternalBridgeInterface>
}
