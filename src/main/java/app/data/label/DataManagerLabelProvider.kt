/*
 * Looks up a configuration label through a weakly held DataManager and returns it in an
 * InfoRequest with code 0. The label stays null if the manager was collected or the lookup threw.
 */
package app.data.label

import app.flow2.InfoRequest
import app.context.LabelResolver
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ConfigKey
import java.lang.ref.WeakReference

/**
 * Adapts [DataManager] as a [LabelResolver].
 */
internal class DataManagerLabelProvider(dataManager: DataManager) : LabelResolver {
    private val manager: WeakReference<DataManager> = WeakReference(dataManager)
    override fun resolve(id: Any): InfoRequest {
        // The cast sits outside the try, so an id that is not a ConfigKey throws
        // ClassCastException to the caller.
        val configKey = id as ConfigKey
        var label: String? = null
        try {
            val dataManager = manager.get()
            if (dataManager != null) {
                label = dataManager.getConfigValue(configKey)
            }
        } catch (ignored: Throwable) {}
        return InfoRequest(0, label)
    }

}
