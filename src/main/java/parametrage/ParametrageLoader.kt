/*
 * Reads one stored setting as a string and returns it as an Int in mode 0, or as the raw string in
 * any other mode, falling back to the default value.
 */
package parametrage

import android.util.Log
import fr.ixneria.it.tools.ConfigKey
import kotlinx.coroutines.flow.first

class ParametrageLoader(
    val source: ParametrageSource,
    val mode: Int
) {

    suspend fun fetchParametrage(key: ConfigKey, defaultValue: Any?): Any? {
        // A null value, an empty flow or a string that toInt rejects all end in defaultValue; the
        // last two are logged first.
        return try {
            val result = source.store.fetch(key)
            val rawValue = result.first()
            val parametrageString = rawValue as String?
            parametrageString?.let { parseValue(it) } ?: defaultValue
        } catch (e: Throwable) {
            Log.e("DATA", "findParametrage(${key.name}, $defaultValue)", e)
            defaultValue
        }
    }

    fun parseValue(value: String): Any {
        return when (mode) {
            0 -> value.toInt()
            else -> value
        }
    }
}
