package app.json.config

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Placeholder for the ClientMode
 * @property snapshot A boolean value representing whether we will be using snapshot for ClientMode or not.
 * @property snapshotEndpoint A string representing the Snapshot endpoint for ClientMode.
 */
@Serializable
internal data class ClientMode(
    @Required val snapshot: Boolean = false,
    @Required val snapshotEndpoint: String = "",
)
