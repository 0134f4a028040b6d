/*
 * Wraps DataManager's settings lookup in a Flow, reached through the store field. The flow is
 * cold: the lookup runs each time the flow is collected, not when fetch is called, so every
 * collection sees the current value.
 */
package parametrage

import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ConfigKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The service settings (the bouquet's parametrage that DataManager keeps), read by key. */
class ParametrageSource {

    @JvmField
    val store = Store()

    class Store {
        /** The stored value of the setting, or null when the bouquet has none. */
        fun fetch(key: ConfigKey): Flow<String?> = flow { emit(DataManager.getInstance().getConfigValue(key)) }
    }
}
