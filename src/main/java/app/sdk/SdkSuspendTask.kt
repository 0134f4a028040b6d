package app.sdk

import android.app.Application
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import appstate.AppLifecycleObserver

import activity.ActivityTracker
import activity.ScreenTracker

import bridge.TouchEventHandler

import callbacks.ApplicationCallbacks

import com.solraren.android.internal.features.initialize.SolrarenModule

import app.flow2.PickerStepAction
import app.scroll.ScrollWatcherManager

import gestures.GestureMonitor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import listeners.LifecycleCallback

import loading.LoadTask

import logging.logError

import manager.TelemetryManager

import metrics.NetworkMetricRecorder
import metrics.TelemetryScheduler
import metrics.TelemetryStarter
import metrics.TelemetryTrigger

import observers.LifecycleAction

import preferences.PreferenceKey2 as PreferencesKey

import screens.ScreenMonitor

import startup.ContextInitializer
import startup.SdkInitializer
import startup.SdkModule
import app.startup.SdkState

import ui.binding.BindingMapper

import telemetry.TelemetryService

import tracking.TrackingRegistry

import work.WorkAction
import work.WorkItem

/**
 * Coroutine bodies of the SDK's background tasks; [taskId] selects the body
 * and [captured] is the object it works on.
 */
class SdkSuspendTask(
    private val taskId: Int,
    private val captured: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast in each branch must match the object stored with that id, or it throws
     * ClassCastException. Any id outside 0 to 10 falls through to the WorkAction branch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (taskId) {
            0 -> (captured as MenuAction).run { flow.collect(collector) }
            1 -> (captured as TelemetryStarter).worker.execute()
            2 -> (captured as TelemetryScheduler).worker.execute()
            3 -> (captured as NetworkMetricRecorder).run {
                // Each metric is stored as it arrives. This call suspends until the metrics flow
                // completes.
                source.metrics.onEach(this::store).collect()
            }
            4 -> (captured as TelemetryTrigger).worker.execute()
            5 -> (captured as TelemetryScheduler).worker.execute()
            6 -> (captured as TelemetryService).run {
                try {
                    // The report is cleared only after processReport returns. If it throws, the
                    // report is left intact and only the error is logged.
                    processReport("forced")
                    report.run { clear() }
                    logger.d("Flush & stop Telemetry service")
                } catch (e: Exception) {
                    logError(
                        logger,
                        "Failed to process report when flush Telemetry service",
                        e
                    )
                }
            }

            7 -> (captured as Context).run {
                try {
                    // A Context that is not an Application throws here. The catch below logs it,
                    // and initialization is skipped.
                    val application = this as Application
                    // Dependencies are loaded on SdkInitializer.dispatcher before the state check,
                    // so they are loaded even when the SDK is already initialized.
                    val dependencies =
                        withContext(SdkInitializer.dispatcher, LoadTask(2, null, this))
                    if (SdkState.instance == null) {
                        // Start measuring how long the SDK initialization takes
                        val telemetryService = TelemetryManager.service
                        if (telemetryService != null) {
                            val now = System.currentTimeMillis()
                            val timer = telemetryService.timer
                            val startTimes = timer.startTimes
                            // If a measurement under this key is still running, its first start
                            // time is kept rather than reset.
                            if (startTimes.containsKey("sdk_initialize")) {
                                timer.logger.d("Time measurement with key \"sdk_initialize\" already in progress")
                            } else {
                                startTimes["sdk_initialize"] = now
                            }
                        }
                        val solrarenModule = SolrarenModule.getInstance(this)
                        // Each fresh initialization clears the paused flag, so tracking resumes
                        // even if it was paused in an earlier session.
                        dependencies.preferences.putBoolean(PreferencesKey.PAUSE_TRACKING, false)
                        val bridgeManager = SdkModule.getInstance(application).bridgeManager
                        val liveActivityProvider = solrarenModule.liveActivityProvider
                        val captureTouchEvent = solrarenModule.captureTouchEvent
                        val touchEventHandler =
                            TouchEventHandler(bridgeManager, liveActivityProvider, captureTouchEvent)
                        val activityTracker = ActivityTracker(application)
                        val settings = dependencies.settings
                        val preferences = dependencies.preferences
                        val screenTracker = ScreenTracker(preferences, settings, activityTracker)
                        val screenMonitor = ScreenMonitor(application, preferences, screenTracker)
                        GestureMonitor(application, preferences, screenMonitor, touchEventHandler)
                        // The handlers are published only after the screen and touch objects are
                        // fully built.
                        TrackingRegistry.activityHandler = screenTracker
                        TrackingRegistry.touchHandler = touchEventHandler

                        SdkInitializer.attach(
                            application,
                            ApplicationCallbacks()
                        )

                        AppLifecycleObserver(
                            application,
                            ProcessLifecycleOwner.get(),
                            LifecycleAction(14),
                            LifecycleCallback(14)
                        )
                        ContextInitializer.init(
                            this
                        )
                        TelemetryManager.start()
                        // The flag makes the first onInitialized call in this branch happen once
                        // per process. The already-initialized branch below calls onInitialized
                        // again without checking it.
                        if (!SdkInitializer.initialized) {
                            SdkInitializer.initialized = true
                            SdkInitializer.onInitialized()
                        }
                    } else {
                        SdkInitializer.logger.i("Solraren SDK is already initialized.")
                        SdkInitializer.onInitialized()
                    }
                } catch (e: Exception) {
                    val logger = SdkInitializer.logger
                    logger.w("Something went wrong, Solraren SDK couldn't be initialized. $e")
                    logError(logger, "Failed to initialize Solraren SDK.", e)
                }

            }

            8 -> (captured as ScrollWatcherManager).run {
                // Only the last event in each burst reaches the collector, after the debounce delay
                // passes with no newer event; the collector scans the current activity again.
                scrollEvents.debounce(ScrollWatcherManager.debounceDelay).collect(PickerStepAction(11, this))
            }
            9 -> (captured as BindingMapper).run { (state as StateFlow<*>).collect(PickerStepAction(12, this)) }
            10 -> (captured as WorkItem).execute()
            else -> (captured as WorkAction).invoke()
        }
    }
}
