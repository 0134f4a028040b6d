/*
 * Routes single-argument callbacks through one function class: the constructor fixes a `switchId`,
 * and `invoke` uses it to pick a branch that treats `receiver` and `extra` as that branch's own
 * types. Branches cover touch recording, destination and back-stack handling, WebView script
 * injection, external-view results, view cleanup, building item and resource objects, and settings
 * switches. Each branch casts `p1`, `receiver` and `extra` without checks, so a mismatched
 * combination fails with a `ClassCastException` when invoked. Most branches return `Unit`;
 * branches 2, 8, 9 and 10 return a value built from their inputs.
 */
package app.touch.dispatch

import app.capture.CameraHelpers
import D0.ResourceOwner
import D0.ResourceRegistry
import E6.v6_2
import J5.JavascriptBridge
import K7.a_2
import layout.listeners.LayoutChangeListener
import S1.B_2
import S1.D_2
import S1.F_2
import S1.G_2
import S1.H_2
import S1.S_2
import S1.b_2
import S1.j_2
import S1.z_2
import Y3.JavascriptResultCallback
import Y3.TagInjectionTracker
import app.session2.LogListener
import app.session2.LogRepository
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewstate.ExternalViewsProcessor
import app.viewstate.JsonView
import app.viewstate.ResultHandlingTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import m4.FeatureFlagStore
import app.sessionrecord.NorlaVoRecorder
import app.json.config.RecordingQualityUtils
import p6.ViewRunnable
import app.snapshot.ItemView
import app.snapshot.ServiceClient
import preferences.PreferenceKey2 as PreferenceKey
import preferences.SettingsStore
import norlavo.PendingEventsDispatcher
import u0.ResourceDisposable
import u0.ResourceHolder
import w3.FeatureFlagsSettingsFragment
import w3.LogVisualizerSettingsFragment
import w3.SettingsFragment

/**
 * Arity 1 matches `(Any?) -> Any?`, so instances can be passed wherever a one-argument Kotlin
 * function is expected. `switchId` stays fixed for the object's life and chooses the same branch
 * on every call.
 */
class SwitchLambda(@JvmField public val switchId: Int, @JvmField public val receiver: Any?, @JvmField public val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

   /**
    * Used by branch 5, with `receiver` as the recorder and `extra` as the root view.
    */
   private final fun handleTouch(event: MotionEvent): Any {
      val recordingFilter: PendingEventsDispatcher = (this.receiver as NorlaVoRecorder).recordingFilter
      // The lock covers both mapping and the pending-events handoff, so two threads cannot
      // interleave their writes to `pendingEvents` or the sink.
      synchronized (recordingFilter) {
         val currentTimeMillis = System.currentTimeMillis()
         // Every event from one call gets the same timestamp, read once before mapping.
         val events = recordingFilter.touchEventMapper.map(event, currentTimeMillis)
         if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
            // gesture finished or cancelled: hand every event over directly
            for (recordedEvent in events) {
               recordingFilter.eventSink.consume(recordedEvent)
            }
         } else {
            // Replaces, rather than appends to, any events stored by an earlier in-progress event.
            // The listener is told only after the field is set.
            recordingFilter.pendingEvents = events
            recordingFilter.listener.onEventsPending(recordingFilter)
         }
      }

      // Runs after the lock is released, so upload scheduling never holds `recordingFilter`.
      val uploadScheduler = (this.receiver as NorlaVoRecorder).uploadScheduler
      val rootView = this.extra as View?
      uploadScheduler.processTouchEvent(event, rootView as? ViewGroup)
      return Unit
   }

   public override operator fun invoke(p1: Any?): Any? {
      when (this.switchId) {
         // Both functions get the same argument, `receiver` first and then `extra`. Their results
         // are dropped.
         0 -> {
            (this.receiver as (Any?) -> Any?).invoke(p1)
            (this.extra as (Any?) -> Any?).invoke(p1)
            return Unit
         }
         1 -> {
            val builder: H_2 = p1 as H_2
            val animBuilder: F_2 = builder.a
            // Sets four fields of `builder.a` before any check, so they are 0, 0, -1, -1 even when
            // the destination is not a `B_2`.
            animBuilder.g = 0
            animBuilder.h = 0
            animBuilder.i = -1
            animBuilder.j = -1
            val destination: z_2 = this.receiver as z_2
            if (destination is B_2) {
               // The sequence starts at `destination` itself and is extended by `b_2.j`. It ends
               // when that function returns null.
               val iterator = generateSequence<z_2>(destination, b_2.j).iterator()
               // pop up to the start destination unless the current destination is part of this hierarchy
               var found = false
               while (iterator.hasNext()) {
                  val hierarchyDestination: z_2 = iterator.next()
                  val controller: D_2 = this.extra as D_2
                  // `controller.g()` may be null. In that case the comparison is against null, and
                  // no element of the sequence matches.
                  if (hierarchyDestination == controller.g()?.b) {
                     found = true
                     break
                  }
               }

               // Only when the walk finishes without a match are `builder.d` and `builder.e` set.
               // The value comes from `controller.i()` via `v6_2.a`.
               if (!found) {
                  val controller: D_2 = this.extra as D_2
                  builder.d = v6_2.a(controller.i()).h
                  builder.e = true
               }
            }

            return Unit
         }
         2 -> {
            // Possible results: null when the entry's `b` is not a `z_2` or `navigator.c` returns
            // null; the same entry when `c` returns the same destination; otherwise a new entry
            // from `a_2.j`.
            val backStackEntry: j_2 = p1 as j_2
            var result: j_2? = null
            val destination: z_2? = backStackEntry.b as? z_2
            if (destination != null) {
               val arguments = backStackEntry.b()
               // A null `extra` is allowed here and is passed on as null.
               val navOptions: G_2? = this.extra as G_2?
               val navigator: S_2 = this.receiver as S_2
               val newDestination: z_2? = navigator.c(destination, arguments, navOptions)
               if (newDestination != null) {
                  if (newDestination == destination) {
                     result = backStackEntry
                  } else {
                     val state = navigator.b()
                     // The arguments for the new entry come from the new destination's `b`,
                     // applied to the old entry's arguments.
                     val newArguments = newDestination.b(backStackEntry.b())
                     val controller: D_2 = state.h
                     result = a_2.j(controller.a, newDestination, newArguments, controller.j(), controller.o)
                  }
               }
            }

            return result
         }
         3 -> {
            // `data` is placed unchanged into the middle of the second script, between two fixed
            // strings.
            val data: String = p1 as String
            val tracker: TagInjectionTracker = this.receiver as TagInjectionTracker
            tracker.logger.info("Injecting local tag into the WebView")
            // Both the log line and the injection-type record happen even when `extra` is null and
            // no script runs.
            tracker.logInjectionType(true)
            val webView: WebView? = this.extra as WebView?
            if (webView != null) {
               // The flag script runs before the tag script. Both are queued on the same WebView,
               // and each gets its own result callback.
               webView.evaluateJavascript("window.CS_isWebView = true;", JavascriptResultCallback())
            }

            if (webView != null) {
               webView.evaluateJavascript(CameraHelpers.concatStrings("\n            if (!Array.from(document.getElementsByTagName(\"script\")).some(script => {\n            const src = script.src;\n            return src && src.includes(\"solraren.net\") && /t.*\\\\.solraren\\\\.net/.test(src);\n        })) {\n            window._uxa = window._uxa || [];           \n            window._uxa.push(['setOption', 'isWebView', true]);\n            ", data, "\n        }"), JavascriptResultCallback())
            }

            return Unit
         }
         4 -> {
            val result: Za.h_2 = p1 as Za.h_2
            val isEmptyResult: Boolean
            // The check compares with `==`, so equality uses `Za.h_2`'s `equals`.
            if (result == JavascriptBridge.EMPTY_RESULT) {
               isEmptyResult = true
            } else {
               isEmptyResult = false
            }

            val processor: ExternalViewsProcessor = this.receiver as ExternalViewsProcessor
            if (isEmptyResult) {
               // With an empty result, whether `webViews` is empty decides the path: empty goes to
               // `dispatchState`, non-empty goes to `processWebViews`.
               if (processor.webViews.isEmpty()) {
                  processor.webViews.clear()
                  processor.dispatchState()
               } else {
                  processor.processWebViews()
               }
            } else {
               // A non-empty result is handled in a coroutine on the processor's scope. This call
               // returns before that task has run.
               processor.scope.launch(block = ResultHandlingTask(result, processor, this.extra as JsonView?, null))
            }

            return Unit
         }
         5 -> return this.handleTouch(p1 as MotionEvent)
         6 -> {
            (this.receiver as View).removeCallbacks(this.extra as ViewRunnable)
            return Unit
         }
         7 -> {
            (this.receiver as View).removeOnLayoutChangeListener(this.extra as LayoutChangeListener)
            return Unit
         }
         8 -> {
            // The screen position is written into the client's shared `locationOnScreen` array,
            // then read back. Callers on different threads would overwrite each other's values.
            val view: View = p1 as View
            val client: ServiceClient = this.receiver as ServiceClient
            view.getLocationOnScreen(client.locationOnScreen)
            val position: Int = RecyclerView.O(view)
            val location: IntArray = client.locationOnScreen
            // bounds of the item on screen
            val rect = Rect(location[0], location[1], view.getWidth() + location[0], view.getHeight() + location[1])
            return ItemView(view, position, rect)
         }
         9 -> {
            val values = p1 as Map<*, *>
            val registry: ResourceRegistry = this.extra as ResourceRegistry
            // `p1` must be a `Map`; its contents are not checked here.
            return ResourceHolder(this.receiver as ResourceOwner, values, registry)
         }
         10 -> {
            val holder: ResourceHolder = this.receiver as ResourceHolder
            val key = this.extra
            // The key is registered in the holder's store before the disposable is created, so the
            // returned object always refers to a key that is already registered.
            holder.store.register(key)
            return ResourceDisposable(holder, key)
         }
         11 -> {
            val enabled: Boolean = p1 as Boolean
            val fragment: FeatureFlagsSettingsFragment = this.receiver as FeatureFlagsSettingsFragment
            (fragment.settingsViewModel.repository as SettingsStore).putBoolean(PreferenceKey.DEVELOPER_OVERRIDE_FEATURE_FLAGS_ENABLED, enabled)
            val rootView: View = this.extra as View
            val container: LinearLayout? = rootView.findViewById(2131362358)
            if (enabled) {
               val enabledFlags = ArrayList<String>()
               // Goes through every known flag name and keeps those the flag source reports as
               // enabled.
               val names = fragment.settingsViewModel.featureFlagNames.iterator()

               while (names.hasNext()) {
                  val name: String = names.next()
                  if ((fragment.settingsViewModel.featureFlagSource as FeatureFlagStore).isEnabled(name)) {
                     enabledFlags.add(name)
                  }
               }

               val flagStates: Set<String> = enabledFlags.toSet()
               val settingsStore: SettingsStore = fragment.settingsViewModel.repository as SettingsStore
               val preferenceKey: PreferenceKey = PreferenceKey.DEVELOPER_OVERRIDE_FEATURE_FLAGS_STATES
               // The set is stored under the key's `name`. `apply()` writes in the background, and
               // the stored set replaces any earlier one.
               settingsStore.preferences.edit().putStringSet(preferenceKey.name, flagStates).apply()
               // The list is repopulated only when enabling. Disabling only changes the
               // container's visibility.
               fragment.populateFeatureFlags(rootView)
               container?.setVisibility(0)
            } else {
               container?.setVisibility(8)
            }

            return Unit
         }
         12 -> {
            val enabled: Boolean = p1 as Boolean
            val fragment: LogVisualizerSettingsFragment = this.receiver as LogVisualizerSettingsFragment
            (fragment.settingsViewModel.repository as SettingsStore).putBoolean(PreferenceKey.LOCAL_LOG_VISUALIZER_MODE, enabled)
            // The view update is given the same `enabled` value that was just saved.
            fragment.updateLogVisualizerViews(this.extra as View, enabled)
            return Unit
         }
         13 -> {
            val enabled: Boolean = p1 as Boolean
            val fragment: SettingsFragment = this.receiver as SettingsFragment
            val viewModel = fragment.settingsViewModel
            val repository: SettingsStore = viewModel.repository as SettingsStore
            repository.putBoolean(PreferenceKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL, enabled)
            // Only when forcing is turned off are the FPS and the image quality ordinal reset from
            // the current quality level. Each value re-reads `currentQualityLevel()` and parses it
            // again.
            if (!enabled) {
               val qualityLevel: String = viewModel.currentQualityLevel()
               repository.putInt(PreferenceKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE, RecordingQualityUtils.parseQuality(qualityLevel).fps)
            }

            if (!enabled) {
               val qualityLevel: String = viewModel.currentQualityLevel()
               repository.putInt(PreferenceKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE, RecordingQualityUtils.parseQuality(qualityLevel).ordinal)
            }

            val rootView: View = this.extra as View
            // Both view groups are refreshed in either case, so they show the values stored just
            // above.
            fragment.updateFpsViews(rootView)
            fragment.updateImageQualityViews(rootView)
            return Unit
         }
         14 -> {
            val enabled: Boolean = p1 as Boolean
            val fragment: SettingsFragment = this.receiver as SettingsFragment
            (fragment.settingsViewModel.logRepository as LogRepository).logsEnabled = enabled
            val container: LinearLayout? = this.extra as LinearLayout?
            if (enabled) {
               container?.setVisibility(0)
            } else {
               container?.setVisibility(8)
            }

            return Unit
         }
         else -> {
            val enabled: Boolean = p1 as Boolean
            val fragment: SettingsFragment = this.receiver as SettingsFragment
            if (enabled) {
               val logRepository: LogRepository = fragment.settingsViewModel.logRepository as LogRepository
               val listener: LogListener = this.extra as LogListener
               // Adding the listener locks the repository. Removal goes through `removeListener`,
               // whose locking is up to that method.
               synchronized (logRepository) {
                  logRepository.listeners.add(listener)
               }
            } else {
               (fragment.settingsViewModel.logRepository as LogRepository).removeListener(this.extra as LogListener)
            }

            return Unit
         }
      }
   }
}
