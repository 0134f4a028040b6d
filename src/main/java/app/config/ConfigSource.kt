/*
 * Each call decodes the stored JSON afresh, with no caching, and feature-flag lookups go through
 * that decode.
 */
package app.config

import app.json.config.ProjectConfiguration
import app.json.config.RootConfig
import app.json.config.Serializers
import kotlinx.serialization.SerializationException
import preferences.PreferenceKey2
import preferences.SettingsStore

/**
 * The SDK's project configuration, kept as raw JSON in the settings store. A missing or unreadable
 * configuration reads as null, and every feature flag then reads as disabled.
 */
class ConfigSource(val settings: SettingsStore) {

    internal fun projectConfiguration(): ProjectConfiguration? {
        val json = settings.getString(PreferenceKey2.RAW_CONFIGURATION_AS_JSON, null) ?: return null
        val root = try {
            Serializers.configSerializer.decodeFromString(RootConfig.serializer(), json)
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null
        // csProjectId sits on the root, so it is copied onto the project configuration before that
        // is returned.
        return root.projectConfigurations.projectConfig.also { it.csProjectId = root.csProjectId }
    }

    /**
     * One entry with exactly this name and enabled set is enough, even if other entries with the
     * same name are disabled.
     */
    fun isFeatureEnabled(name: String): Boolean =
        projectConfiguration()?.featureFlags?.any { it.name == name && it.enabled } == true
}
