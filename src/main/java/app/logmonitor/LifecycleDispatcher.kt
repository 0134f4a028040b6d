package app.logmonitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event.AppEvent
import app.json.config.ClientMode
import app.json.config.InAppConfig
import app.json.config.ProjectConfiguration
import app.json.config.ProjectConfigurations
import app.json.config.RootConfig
import app.json.config.NorlaVo
import app.json.config.Serializers
import app.sessionrecord.NorlaVoRecorder
import component.AppComponent
import app.core.FeatureFlags
import dispatch.CoroutineScopeFactory
import errors.logError
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import listeners.StopListener
import loader.ConfigurationLoader
import metricevent.TelemetryEvent
import network.BackendClient
import preferences.PreferenceKey2 as PreferenceKey
import reporting.CrashReporter
import settings.ConfigSource
import state.AppState
import telemetry.TelemetryHolder

/**
 * kind picks the role of target, and each callback casts target to the type for that kind; a
 * mismatched pair throws ClassCastException on the first callback that casts.
 */
class LifecycleDispatcher(val kind: Int, val target: Any) : DefaultLifecycleObserver {

    private fun recordForeground(owner: LifecycleOwner) {
        val recorder = (target as NorlaVoRecorder).eventsProvidersManager
        // The event buffer is shared, so adds lock on it.
        synchronized(recorder) {
            val state = AppState.FOREGROUND
            recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
            (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
        }
    }

    private fun recordBackground(owner: LifecycleOwner) {
        val recorder = (target as NorlaVoRecorder).eventsProvidersManager
        synchronized(recorder) {
            val state = AppState.BACKGROUND
            recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
            (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
        }
        (target as NorlaVoRecorder).flushPendingEvents()
    }

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            1 ->
                (target as TelemetryHolder).run {
                    runCatching { eventStore.record(TelemetryEvent(1L, "start")) }
                        .onFailure { t ->
                            logError(
                                logger,
                                "Telemetry onCreate life cycle event failed",
                                t,
                            )
                        }
                }
            2 ->
                (target as ConfigurationLoader).onDownloadedCallback()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            1 ->
                (target as TelemetryHolder).run {
                    runCatching {
                        // A keyboard showing without backgrounding still triggers onStart; that
                        // pass is skipped once and the flag reset.
                        if (keyboardShownWithoutBackgrounding) {
                            // No reporting needed.
                            keyboardShownWithoutBackgrounding = false
                            // Returns from onStart itself, so no foreground event or start time is
                            // recorded.
                            return
                        }
                        onForeground()
                        // Stored so onStop can compute the foreground duration.
                        eventStore.foregroundStartTime = eventStore.clock()
                        eventStore.record(
                            TelemetryEvent(
                                1L,
                                "foreground",
                            ),
                        )
                    }
                        .onFailure { t ->
                            logError(
                                logger,
                                "Telemetry onStart life cycle event failed",
                                t,
                            )
                        }
                }
            2 -> Unit
            // Same event recording as kind 4, but for a NorlaVoController target.
            3 -> {
                val recorder = (target as NorlaVoRecorder).eventsProvidersManager
                synchronized(recorder) {
                    val state = AppState.FOREGROUND
                    recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
                    (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
                }
            }
            4 -> recordForeground(owner)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 ->
                (target as ConfigurationLoader).run {
                    val sessionStore = configSource
                    // The current allowed-versions state is only reported when the
                    // log_recording_status flag is on.
                    if (sessionStore.isFlagEnabled("log_recording_status")) {
                        val configUpdatedTime =
                            sessionStore.preferences.getLong(
                                PreferenceKey.RAW_CONFIGURATION_UPDATED_AT,
                                0L,
                            )
                        CrashReporter.report(
                            "Version allowed",
                            mapOf(
                                "blockedVersions" to
                                    (sessionStore.currentConfig()?.norlaVo?.blockedVersions ?: emptyList())
                                        .joinToString(separator = "/"),
                                "etag" to sessionStore.etag.replace("\"", ""),
                                "configTimesamp" to configUpdatedTime,
                            ),
                        )
                        ConfigSource.logger.debug("Version allowed logged")
                    }
                    val client =
                        BackendClient(
                            sessionStore,
                            httpClientHolder.client,
                            CoroutineScopeFactory(),
                        )
                    val packageName = application.packageName
                    val callback = onDownloadedCallback
                    val clientConfigSource = client.configSource
                    // 604800000 ms is 7 days; a missing timestamp defaults to now, giving an age
                    // of 0, so it never counts as expired.
                    val currentTimeMillis = System.currentTimeMillis()
                    // A stored configuration older than seven days is replaced by an empty one.
                    if (currentTimeMillis -
                        clientConfigSource.preferences.getLong(
                            PreferenceKey.RAW_CONFIGURATION_UPDATED_AT,
                            currentTimeMillis,
                        ) >= 604800000L
                    ) {
                        client.logger.debug("Config expired, replacing with an empty config until we fetch a new one")
                        // Clearing the etag keeps the next download from being skipped as
                        // unchanged.
                        clientConfigSource.etag = ""
                        val emptyConfig =
                            RootConfig(
                                ProjectConfigurations(
                                    ProjectConfiguration(ClientMode(), InAppConfig(), NorlaVo()),
                                ),
                            )
                        val json =
                            try {
                                Serializers.json.encodeToString(RootConfig.serializer(), emptyConfig)
                            } catch (e: SerializationException) {
                                Serializers.logger.error("Failed to serialise JSON project configuration as Json", e)
                                null
                            } catch (e: IllegalArgumentException) {
                                Serializers.logger.error("Failed to serialise JSON project configuration as Json", e)
                                null
                            }
                        // If encoding fails the expired configuration stays stored.
                        if (json != null) {
                            clientConfigSource.saveConfig(json)
                        } else {
                            ConfigSource.logger.debug("Can not create empty config")
                        }
                    }
                    // The configuration file is named after the app package, e.g.
                    // com.foo.bar.json.
                    val url = "https://config.example/android/config/v2/$packageName.json"
                    val requestUserAgent = userAgent
                    // The download runs on the client's scope, off the lifecycle callback, and
                    // calls back with the result.
                    client.configScope.launch {
                        client.downloadConfig(url, requestUserAgent, packageName, callback)
                    }
                }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 ->
                (target as BackendClient).run {
                    // Logs are flushed on stop only when the log_monitoring feature is on.
                    if (FeatureFlags.isEnabled(AppComponent.instance, "log_monitoring")) {
                        logScope.launch { flushLogs() }
                    }
                }
            1 ->
                (target as TelemetryHolder).run {
                    // Uses the start time set in onStart; if that was skipped the previous value
                    // is used.
                    val duration = eventStore.clock() - eventStore.foregroundStartTime
                    eventStore.record(TelemetryEvent(duration, "duration"))
                    eventStore.record(
                        TelemetryEvent(
                            1L,
                            "background",
                        ),
                    )
                    // The duration and background events are recorded before the flush so they are
                    // sent with it.
                    scope.launch { flush() }
                }
            2 -> Unit
            3 -> {
                val recorder = (target as NorlaVoRecorder).eventsProvidersManager
                synchronized(recorder) {
                    val state = AppState.BACKGROUND
                    recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
                    (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
                }
                (target as NorlaVoRecorder).flushPendingEvents()
            }
            4 -> recordBackground(owner)
            else -> {
                owner.lifecycle.removeObserver(this)
                (target as StopListener).onStopped()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
        }
    }
}
