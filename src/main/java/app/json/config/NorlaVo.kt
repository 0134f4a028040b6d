package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information about the session replay feature.
 * @property [endpoint] A string URL representing the endpoint for which the session replay
 * would send data to.
 * @property [recordingRate] A float value representing the rate of users who can have their
 * replays uploaded.
 * @property [recordViaCellularNetwork] A boolean value representing if recording is allowed over
 * a cellular network or not.
 * @property [recordingQualityWifi] String representing the [RecorderTask] quality of the
 * screenshots to use when connected over WiFi.
 * @property [recordingQualityCellular] String representing the [RecorderTask] quality of the
 * screenshots to use when connected over cellular.
 */
@Serializable
internal data class NorlaVo(
    val endpoint: String = "",
    val recordingRate: Float = 0.0f,
    val recordViaCellularNetwork: Boolean = false,
    val recordingQualityWifi: String = RecorderTask.DEFAULT_RECORDING_QUALITY,
    val recordingQualityCellular: String = RecorderTask.DEFAULT_RECORDING_QUALITY,
    val blockedAppVersions: List<String> = listOf(),
    val srmEnabled: Boolean = false,
    val srmEndpoint: String = "",
    val userIdentifier: Boolean = false,
    val etrEnabled: Boolean = false,
    val maskingRules: MaskingRules = MaskingRules()
)
