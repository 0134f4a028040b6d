package app.json.config

import kotlinx.serialization.Serializable

/**
 * Contains name of feature flag, it's state and min version
 * @property enabled - true, if feature flag enabled
 * @property minVersion - min version to use feature flag
 * @property name - name of the feature flag
 */
@Serializable
internal data class FeatureFlag(
    val name: String,
    val minVersion: String,
    val enabled: Boolean
)
