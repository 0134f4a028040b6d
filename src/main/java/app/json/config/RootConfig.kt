/*
 * Top-level serializable config pairing a project id with its project configurations.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class RootConfig(
    val csProjectId: Int,
    val projectConfigurations: ProjectConfigurations) {

    /**
     * Uses 0 as the project id when none is given.
     */
    constructor(projectConfigurations: ProjectConfigurations) : this(
        csProjectId = 0,
        projectConfigurations = projectConfigurations
    )

}
