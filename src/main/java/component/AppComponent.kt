/*
 * Holds the SDK's settings and feature-flag source and is reached through the static instance
 * field. config is a getter rather than a stored copy, so it reflects whatever instance holds at
 * each read, null included.
 */
package component

import preferences.SettingsStore

/**
 * The SDK's started component: its settings and the feature flags of its configuration. The app
 * never starts the SDK, so [instance] stays null and every flag reads as disabled.
 */
class AppComponent(val settingsStore: SettingsStore, val featureFlagChecks: FeatureFlagSource) {

    /** Tells whether the configuration turns a named feature on. */
    fun interface FeatureFlagSource {
        fun isEnabled(name: String): Boolean
    }

    companion object {
        @JvmField
        var instance: AppComponent? = null

        /** The started component whose configuration the flag checks read. */
        val config: AppComponent?
            get() = instance
    }
}
