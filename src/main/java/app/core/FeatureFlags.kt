package app.core

import component.AppComponent
import preferences.PreferenceKey2

/**
 * Provides a static function to determine if a specific feature flag is enabled for the app.
 */
object FeatureFlags {
    /**
     * @return whether the specified [featureFlagName] is enabled.
     */
    fun isEnabled(appComponent: AppComponent?, featureFlagName: String): Boolean {
        // Without a component every flag reads as disabled.
        if (appComponent == null) return false

        val settingsStore = appComponent.settingsStore
        // With the developer override on, only names in the override set are enabled and
        // featureFlagChecks is never consulted.
        return if (settingsStore.getBoolean(PreferenceKey2.DEVELOPER_OVERRIDE_FEATURE_FLAGS_ENABLED, false)) {
            settingsStore.getStringSet(
                key = PreferenceKey2.DEVELOPER_OVERRIDE_FEATURE_FLAGS_STATES,
                default = setOf<String>()
            )
                .contains(featureFlagName)
        } else {
            appComponent.featureFlagChecks.isEnabled(featureFlagName)
        }
    }
}
