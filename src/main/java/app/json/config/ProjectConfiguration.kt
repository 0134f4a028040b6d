/*
 * Holds one project's decoded configuration: tracking, sampling, crash and session settings,
 * client mode, and nested in-app, web view, resource, feature-flag and encryption sections. Most
 * sections have defaults, so they may be absent from the JSON.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class ProjectConfiguration(val trackingEnabled: Boolean, val endpoint: String, val sample: Float, val bucketSize: Int, val crashHandler: Boolean, val sessionTimeout: Int, val optOutByDefaultFromConfig: Boolean = true, val clientMode: ClientMode, val inAppConfig: InAppConfig = InAppConfig(), val norlaVo: NorlaVo = NorlaVo(), val featureFlags: List<FeatureFlag> = listOf(), val encryptionPublicKeyId: Int? = null,
                                         val encryptionPublicKey: String? = null,
                                         val apiErrors: ApiErrors? = null,
                                         val webView: WebView = WebView(),
                                         val staticResourceManager: StaticResourceManager = StaticResourceManager(),
                                         val voc: VoiceOfCustomer? = null,
                                         var csProjectId: Int = 0
) {

    // True when the CSQ class is on the classpath, otherwise the opt-out default from the config
    val csqAvailable: Boolean = try {
        // Runs on every construction, copy() included; the loaded class is only checked for
        // presence and is not kept.
        Class.forName("com.solraren.CSQ")
        true
    } catch (e: ClassNotFoundException){
        // A missing class falls back to optOutByDefaultFromConfig, which itself defaults to true.
        optOutByDefaultFromConfig
    }

    /**
     * Turns tracking and crash handling off and sets numeric settings to zero, keeping only the
     * client mode and the two nested sections given.
     */
    internal constructor(clientMode: ClientMode, inAppConfig: InAppConfig, norlaVo: NorlaVo) : this(
        trackingEnabled = false,
        endpoint = "",
        sample = 0f,
        bucketSize = 0,
        crashHandler = false,
        sessionTimeout = 0,
        clientMode = clientMode,
        inAppConfig = inAppConfig,
        norlaVo = norlaVo

    )
}
