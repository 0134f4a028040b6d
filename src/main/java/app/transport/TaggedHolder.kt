package app.transport

import descriptors.FallbackPayload
import util.StringUtils
import configuration.ConfigSource
import preferences.PreferenceKey2
import preferences.SettingsStore

/**
 * A named value whose tag picks its role: a symbol printed as <value> (tag 4), the label of a
 * tapped element, or the session-replay endpoint (tag 9). The roles that were copies of library
 * code (JSON errors, resource loading, text matching, document-scanner calls) are left to the
 * libraries themselves.
 */
class TaggedHolder(val value: String, val tag: Int) {

    /**
     * Tag 8 builds a "prefix|webview|type" label; any other flag gives "prefix|flutter|type",
     * keeping the flag as tag.
     */
    constructor(descriptor: FallbackPayload, type: String, prodFlag: Int) : this(
        when (prodFlag) {
            8 -> "${descriptor.prefix}|webview|$type"
            else -> "${descriptor.prefix}|flutter|$type"
        },
        prodFlag
    )

    constructor(
        preferencesStore: SettingsStore,
        configuration: ConfigSource
    ) : this(
        buildString {
            // The stored value equals FROM_CONFIGURATION when no developer override is set, so the
            // project configuration supplies the endpoint.
            val storedEndpoint = preferencesStore.getString(PreferenceKey2.DEVELOPER_SESSION_REPLAY_URL, FROM_CONFIGURATION)
            val configurationEndpoint = if (storedEndpoint == FROM_CONFIGURATION) {
                // A missing configuration or endpoint yields an empty base, leaving just the path
                // "/v2/recording-mobile".
                configuration.getProjectConfiguration()
                    ?.getNorlaVo()
                    ?.getEndpoint()
                    ?: ""
            } else {
                storedEndpoint ?: ""
            }
            append(configurationEndpoint)
            append("/v2/recording-mobile")
        },
        9
    )

    fun text(): String {
        return when (tag) {
            7 -> value
            else -> value
        }
    }

    override fun toString(): String {
        return when (tag) {
            4 -> StringUtils.appendWrapped(StringBuilder("<"), value, '>').toString()
            else -> super.toString()
        }
    }
}

private const val FROM_CONFIGURATION = "from_configuration"
