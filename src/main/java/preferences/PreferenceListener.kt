/*
 * SettingsStore calls it on the writing thread, once per key, after apply().
 */
package preferences

/** Told of each key that a [SettingsStore] writes or removes. */
interface PreferenceListener {
    fun onPreferenceChanged(key: PreferenceKey2)
}
