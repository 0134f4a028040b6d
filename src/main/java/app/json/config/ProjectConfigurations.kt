/*
 * Serializable wrapper holding the single project configuration section.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class ProjectConfigurations(
    val projectConfig: ProjectConfiguration
)
