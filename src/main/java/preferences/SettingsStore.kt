/*
 * Typed accessors over SharedPreferences, keyed by PreferenceKey2.name. Every put and remove goes
 * through one editor and applies it, then notifies each listener of the key on the calling thread.
 */
package preferences

import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's settings: values stored in [preferences] under each [PreferenceKey2]'s name; registered
 * listeners hear of every key written or removed.
 */
class SettingsStore(val preferences: SharedPreferences) {
    /**
     * Copy-on-write, so a listener may register or unregister while being notified; a notification
     * loop in progress keeps its snapshot.
     */
    private val listeners = CopyOnWriteArrayList<PreferenceListener>()

    fun registerListener(listener: PreferenceListener) {
        // A listener already registered is ignored, so registering twice still gives one call per
        // change.
        listeners.addIfAbsent(listener)
    }

    fun unregisterListener(listener: PreferenceListener) {
        listeners.remove(listener)
    }

    fun contains(key: PreferenceKey2): Boolean = preferences.contains(key.name)

    fun getBoolean(key: PreferenceKey2, default: Boolean): Boolean = preferences.getBoolean(key.name, default)

    fun getInt(key: PreferenceKey2, default: Int): Int = preferences.getInt(key.name, default)

    fun getLong(key: PreferenceKey2, default: Long): Long = preferences.getLong(key.name, default)

    fun getString(key: PreferenceKey2, default: String?): String? = preferences.getString(key.name, default)

    /**
     * getStringSet is nullable in its platform signature; when it returns null, the default is
     * returned instead.
     */
    fun getStringSet(key: PreferenceKey2, default: Set<String>): Set<String> =
        preferences.getStringSet(key.name, default) ?: default

    fun putBoolean(key: PreferenceKey2, value: Boolean) = edit(key) { putBoolean(key.name, value) }

    fun putInt(key: PreferenceKey2, value: Int) = edit(key) { putInt(key.name, value) }

    fun putLong(key: PreferenceKey2, value: Long) = edit(key) { putLong(key.name, value) }

    fun putString(key: PreferenceKey2, value: String?) = edit(key) { putString(key.name, value) }

    /**
     * All keys are removed in a single apply, and then each key is announced, even a key that was
     * never stored.
     */
    fun remove(vararg keys: PreferenceKey2) {
        val editor = preferences.edit()
        keys.forEach { editor.remove(it.name) }
        editor.apply()
        keys.forEach { key -> listeners.forEach { it.onPreferenceChanged(key) } }
    }

    private inline fun edit(key: PreferenceKey2, block: SharedPreferences.Editor.() -> Unit) {
        // apply() updates the in-memory values at once and writes to disk later, so a listener
        // that reads the key sees the new value.
        preferences.edit().apply(block).apply()
        listeners.forEach { it.onPreferenceChanged(key) }
    }
}
