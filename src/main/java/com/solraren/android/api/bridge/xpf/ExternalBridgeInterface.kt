/*
 * Single callback that asks the bridge to send its initial insertion again.
 */
package com.solraren.android.api.bridge.xpf

/** A cross-platform bridge that is told when the initial insertion must be sent again. */
interface ExternalBridgeInterface {
    fun notifyShouldSendInitialInsertion()
}
