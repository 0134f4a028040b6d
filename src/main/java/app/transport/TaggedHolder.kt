package app.transport

import util.StringUtils
import app.config.ConfigSource
import preferences.PreferenceKey2
import preferences.SettingsStore

/**
 * A named value whose tag picks its role: a symbol printed as <value> (tag 4) or the
 * session-replay endpoint (tag 9); the tapped-element label role (tags 7/8), reached only from
 * the left-out JsonDataParser, was dropped. The roles that were copies of library
 * code (JSON errors, resource loading, text matching, document-scanner calls) are left to the
 * libraries themselves.
 */
class TaggedHolder(val value: String, val tag: Int) {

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
                configuration.projectConfiguration()
                    ?.norlaVo
                    ?.endpoint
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
