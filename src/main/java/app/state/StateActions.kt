/*
 * Stores three captured values and runs one of four actions, chosen by variant, when invoked with
 * one argument. Variant 0 registers a StateEntry under a key in a FragmentClickListener and
 * returns a ButtonHolder for them. Variant 1 adds a navigator-built observer to a fragment's view
 * registry. Variant 2 applies two modifier lists to an ApplyScope. Any other variant updates a
 * feature-flag override set and writes it to shared preferences. The secondary constructor always
 * selects variant 2.
 */
package app.state

import androidx.lifecycle.q_2
import androidx.lifecycle.y
import androidx.lifecycle.z_2
import backstack.NavigationEntry
import developer.FeatureFlagsFragment
import fragments.ScreenFragment
import kotlin.jvm.internal.Lambda
import modifier.ScopeModifier
import navigation.FragmentScreenNavigator
import preferences.PreferenceKey
import preferences.PreferenceStore
import runtime.StateValue
import scopes.ApplyScope

/**
 * One-argument lambda shared by several call sites; [variant] picks which captured action runs.
 */
class StateActions(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(1), ((Any?) -> Any?) {

    constructor(state: StateValue, modifiers: ArrayList<*>, lateModifiers: List<*>, flag: Boolean) :
        this(state, modifiers, lateModifiers, 2)

    override fun invoke(p: Any?): Any? {
        return when (variant) {
            0 -> {
                val holder = first as FragmentClickListener
                val key = second
                // Each key may be registered only once, and a repeat throws
                // IllegalArgumentException; any saved state for the key is dropped before the new
                // entry is stored.
                require(!holder.registries.containsKey(key)) { "Key $key was used multiple times " }
                holder.savedStates.remove(key)
                val entry = third as StateEntry
                holder.registries.put(key, entry)
                ButtonHolder(holder, key, entry)
            }
            1 -> {
                val owner = p as z_2?
                val navigator = first as FragmentScreenNavigator
                val fragment = second as ScreenFragment
                // A pending operation whose first element equals this fragment's tag marks it as
                // mid-transition, so no observer is added; a null owner also skips it.
                val isTransitioning = navigator.pendingOperations.any { it.first == fragment.fragmentTag }
                if (owner != null && !isTransitioning) {
                    val viewOwner = fragment.viewOwner()
                    viewOwner.initialize()
                    val registry = viewOwner.registry
                    // The observer is added only once the registry's state is at least CREATED.
                    if (registry.e.isAtLeast(q_2.CREATED)) {
                        val entry = third as NavigationEntry
                        registry.y(navigator.observerFactory.invoke(entry) as y)
                    }
                }
                Unit
            }
            2 -> {
                val scope = p as ApplyScope
                val modifiers = second as ArrayList<*>
                // The scope is marked active only while the modifiers run, in list order, with the
                // late list applied after the first.
                scope.active = true
                val size = modifiers.size
                for (index in 0 until size) {
                    (modifiers[index] as ScopeModifier).applyTo(scope)
                }
                val lateModifiers = third as List<*>
                val lateSize = lateModifiers.size
                for (index in 0 until lateSize) {
                    (lateModifiers[index] as ScopeModifier).applyTo(scope)
                }
                scope.active = false
                (first as StateValue).value
                Unit
            }
            else -> {
                val enabled = p as Boolean
                val flag = second as String
                val overrides = first as MutableSet<String>
                // Checking a flag adds its name to the set, and unchecking removes it; the whole
                // set is then stored under the key's name with apply, which writes asynchronously.
                if (enabled) {
                    overrides.add(flag)
                } else {
                    overrides.remove(flag)
                }
                val settingsViewModel = (third as FeatureFlagsFragment).settingsViewModel
                val preferencesKey = PreferenceKey.DEVELOPER_OVERRIDE_FEATURE_FLAGS_STATES
                val store = settingsViewModel.preferencesStore as PreferenceStore
                store.sharedPreferences.edit().putStringSet(preferencesKey.name, overrides).apply()
                Unit
            }
        }
    }
}
