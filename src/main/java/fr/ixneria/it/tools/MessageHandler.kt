/*
 * Each construction overwrites DataManager.messageHandler, so only the newest instance is
 * reachable from there. Listeners can be added through the public list, and dispatch does nothing
 * when no item is pending.
 */
package fr.ixneria.it.tools

import android.app.Activity
import app.dialogs.ActionListener
import fr.ixneria.it.data.DataManager
import steps.Step

/**
 * Relay shared by the address change screens: it registers itself in [DataManager.messageHandler]
 * and hands the pending step action to every listening screen when [dispatch] runs.
 */
class MessageHandler(val activity: Activity?, listener: ActionListener) {
    val listeners = mutableListOf(listener)

    /** The step action waiting for a screen; [dispatch] consumes it. */
    var pendingItem: Pair<Step, ScreenTag?>? = null

    init {
        DataManager.messageHandler = this
    }

    fun dispatch() {
        val item = pendingItem ?: return
        pendingItem = null
        // Iterating over a copy lets a listener add or remove listeners inside onAction without a
        // ConcurrentModificationException. Because pendingItem was cleared first, a nested
        // dispatch cannot deliver the same item twice.
        for (listener in listeners.toList()) {
            listener.onAction(item.first, item.second)
        }
    }
}
