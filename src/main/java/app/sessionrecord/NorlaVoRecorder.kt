/*
 * Records a session replay by tracking every root view through Curtains and capturing the attached
 * windows into one merged tree, with an optional screenshot, each time a capture runs. On the main
 * thread, captureAllWindows builds a node per window, merges the nodes and drains the pending
 * event buffer. Then processCapturedViews takes the screenshot, or, on an active Flutter screen,
 * completeUiThreadProcess is called directly. Either way, work is handed to a worker through
 * CrashReporter.run, where processOnWorkerThread renders masks and appends events to frameBuffer.
 * start must run before captures are useful, because it registers the listeners and records the
 * StartEvent, and stop undoes that registration. frameBuffer is only changed while holding lock,
 * and the event buffer is only drained while holding its own monitor.
 */
package app.sessionrecord

import app.startup.AnalyticsConfig
import analytics.StartupConfig
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.widget.y0_2
import androidx.lifecycle.S_2
import androidx.lifecycle.LifecycleOwner
import animation.state.AnimationTracker
import component.AppComponent
import recording.RecordingBuffer
import app.cache.CacheClearable
import app.cache.CacheLoader
import app.nav.host.ScrollTask
import app.viewcapture.ScreenCaptureResult
import com.solraren.android.api.bridge.flutter.FlutterInterface
import app.config.ConfigProvider
import configuration.SessionRepository
import counters.SampleCounter
import density.DensityLevel
import app.device.DeviceInfo
import drawing.events.EventBuffer
import recording.RecordedEvent
import events.StartEvent
import expiring.ExpiringCache
import app.core.FeatureFlags
import app.sessionrecord.SrEventFlusher
import fr.ixneria.it.widget.TaskRunnable
import app.throttle.SessionConfig
import framerate.FrameRateManager
import holders.ComponentHolder
import holders.PairHolder
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import log.Logger2
import maskingsource.DialogHolder
import app.masking3.MaskingStatus
import masks.MaskCollector
import app.logmonitor.LifecycleDispatcher
import pending.AnimationTrackerHolder
import norlavo.PendingEventsDispatcher
import recordingproto.RecordingPosition
import records.SessionRecord
import arrayutil.ViewListenerRegistry
import app.render.IndividualViewRenderer
import app.render.ViewRenderer
import app.render.ViewTreeRenderer
import app.sampling.SamplingStrategy
import screenshots.ScreenshotRecorder
import kotlinx.serialization.json.Json
import util.ViewUtils
import app.session.SessionState
import app.session.SessionStateListener
import app.session.SessionTracker
import preferences.PreferenceKey2
import preferences.SettingsStore
import shared.DialogHelper2
import app.capture.DialogHelper
import shared.ExecutorHolder
import startup.StartupChecks
import app.event.StopReason
import core.exception.DeferredCapture
import storage.ReplayStorage
import tagging.SamplingTagHolder
import tagging.ScreenTagListener
import tagging.TagListener
import tagging.TagProvider
import tagging.TagSource
import app.host.TelemetryHolder
import threading.CrashReporter
import threading.IoThreadPool
import timing.ClockProvider
import viewcallbacks.ViewCallback
import app.viewcapture.ListenerCache
import viewcapture.ViewCaptureStrategy
import app.collector.ViewModelProviderFactory
import app.masking2.TreeNode
import windowcapture.MaskingCaptureHelper
import ui.capture.WindowCallbacks
import curtains.Curtains
import curtains.OnRootViewsChangedListener
import curtains.TouchEventInterceptor
import curtains.WindowType
import curtains.onDecorViewReady
import curtains.phoneWindow
import curtains.touchEventInterceptors
import curtains.windowAttachCount
import curtains.windowType
import app.shared.wrappers.TaggedWrapper

/**
 * Receives root-view, session-state and session-event callbacks, and combines the injected
 * collaborators with the helpers built in init into one capture pipeline.
 */
internal class NorlaVoRecorder(
    val application: Application,
    private val processorContext: ComponentHolder,
    samplingStrategy: SamplingStrategy,
    configSource: ViewModelProviderFactory,
    deviceInfo: DeviceInfo,
    private val lifecycleOwner: LifecycleOwner,
    val sessionRepository: SessionRepository,
    private val sessionInfoListener: SessionTracker,
    private val screenCaptureResult: FrameRateManager,
    private val replayStateHolder: S_2,
    private val frameRateManager: FrameRateManager,
    private val frameBuilder: AnimationTrackerHolder,
    val eventsProvidersManager: EventBuffer,
    private val eventListeners: List<CacheClearable>,
    private val cacheLoader: CacheLoader,
    val dataSink: DialogHelper2,
    val pendingEvents: PendingEventsDispatcher,
    sessionConfigHolder: ExecutorHolder,
    val maskingVisualizerModel: DialogHelper
) : FragmentClickListener, SessionStateListener, OnRootViewsChangedListener {

    /**
     * Set to true at the end of start, just before the first capture, and set back to false as the
     * last step of stop.
     */
    var started = false
        private set

    /**
     * Recomputed by updateMaskingState on every call. It remembers whether any attached root
     * reported animation, so the next call can tell when animation has stopped.
     */
    var animationsDetected: Boolean = false
        private set

    private val replayContext: ComponentHolder

    /**
     * Our handler to access the main thread.
     */
    private val mainHandler: Handler
    /**
     * Receives the wall-clock start time in start, and is also one of the tag providers passed to
     * eventFlusher.
     */
    val timeTracker: SamplingTagHolder
    /**
     * Created with a 200 ms interval, which captureAllWindows overwrites with 1000 divided by the
     * current frame rate. updateMaskingState posts its refresh task through it.
     */
    private val frameGate: SessionConfig
    private val eventFlusher: SrEventFlusher
    private val maskParser: ViewRenderer
    val frameBuffer: TelemetryHolder
    private val recordTimestamps: S_2
    private val animationDetector: AnimationTracker?
    private val maskSourceResolver: DialogHolder
    private val bitmapCache: DialogHelper
    private val maskingSourceState: PairHolder
    private val nodeBuilder: ViewCaptureStrategy
    private val viewRegistry: ViewListenerRegistry
    private val screenshotRecorder: ScreenshotRecorder
    private val captureProcessor: ComponentHolder
    val logger: Logger2

    /**
     * Monitor guarding frameBuffer and recordTimestamps. buildRecord takes it again while callers
     * may already hold it, which works because JVM monitors are reentrant.
     */
    val lock = Any()

    private val refreshRunnable: LifecycleDispatcher

    /**
     * Created lazily so that windowSize only fetches the window manager on the first capture.
     */
    private val androidWindowManager: Lazy<Any>

    /**
     * The order matters here: mainHandler must exist before frameGate uses it, and frameBuffer
     * must exist before recordTimestamps and the tag listeners that are attached to it at the end.
     */
    init {
        replayContext = ComponentHolder(deviceInfo, processorContext, replayStateHolder)
        mainHandler = Handler(Looper.getMainLooper())
        val sessionTag = TagSource(samplingStrategy)
        val screenTagListener = ScreenTagListener()
        val screenTag = TagSource(screenTagListener, 2)
        val firstTagListener = TagListener(0)
        val firstTag = TagSource(firstTagListener, 0)
        val secondTagListener = TagListener(1)
        val secondTag = TagSource(secondTagListener, 1)
        timeTracker = SamplingTagHolder()
        frameGate = SessionConfig(ViewUtils, mainHandler, 200L)
        // The !! throws NullPointerException if the platform component has not been initialised
        // before the recorder is constructed.
        val platform = AppComponent.instance!!
        val storage = ReplayStorage(platform.settingsStore, platform.settingsStore.preferences)
        val session = AnalyticsConfig.getInstance(application).session
        val tagProviders = listOf<TagProvider>(sessionTag, timeTracker, screenTag, firstTag, secondTag)
        val jsonFormat = StartupConfig.jsonFormat.value as Json
        eventFlusher = SrEventFlusher(processorContext, storage, session, tagProviders, jsonFormat, deviceInfo.screenMetrics)
        // The same harmonized-masking flag is checked again in start and processCapturedViews, so
        // flipping it at runtime can mix this renderer with the other code path.
        maskParser = if (FeatureFlags.isEnabled(AppComponent.instance, "session_replay_harmonized_masking")) {
            IndividualViewRenderer(deviceInfo, processorContext)
        } else {
            ViewTreeRenderer(processorContext)
        }
        // Flutter providers record positions relative to the screen, and native views record them
        // as absolute positions.
        val positionMode = if ((sessionRepository.provider as ConfigProvider).isFlutter()) {
            RecordingPosition.POSITION_RELATIVE
        } else {
            RecordingPosition.POSITION_ABSOLUTE
        }
        frameBuffer = TelemetryHolder(positionMode)
        recordTimestamps = S_2(29, frameBuffer)
        // animation detection only runs when the feature flag or the developer setting enables it
        if (!FeatureFlags.isEnabled(AppComponent.instance, "sr_detect_animations") &&
            !platform.settingsStore.getBoolean(
                PreferenceKey2.DEVELOPER_SESSION_REPLAY_FORCE_ANIMATION_DETECTION,
                false
            )
        ) {
            // With no detector, the capture strategy, the mask resolver and updateMaskingState all
            // run without animation checks.
            animationDetector = null
        } else {
            val animationClock = ClockProvider()
            val sampleCounter = SampleCounter(25)
            // The detector and the capture strategy use separate ClockProvider instances.
            animationDetector = AnimationTracker(
                animationClock,
                sampleCounter,
                TelemetryHolder(sessionConfigHolder, animationClock)
            )
        }
        maskSourceResolver = DialogHolder(processorContext, animationDetector, sessionRepository)
        bitmapCache = DialogHelper(14)
        maskingSourceState = PairHolder(processorContext)
        val maskWrapper = TaggedWrapper(configSource)
        val captureClock = ClockProvider()
        StartupChecks.verify(StartupConfig.initializer.value)
        nodeBuilder = ViewCaptureStrategy(captureClock, animationDetector, bitmapCache, maskWrapper, sessionRepository)
        viewRegistry = ViewListenerRegistry(1)
        screenshotRecorder = ScreenshotRecorder(
            application.applicationContext,
            platform.settingsStore
        )
        captureProcessor = ComponentHolder(processorContext, screenshotRecorder)
        logger = Logger2("NorlaVoProcessor")
        refreshRunnable = LifecycleDispatcher(3, this)
        // The lambda is only evaluated on the first access to androidWindowManager.value.
        androidWindowManager = lazy(WindowManagerProvider(this, 2))
        // The screen tag listener is added straight into the set while holding the frameBuffer
        // monitor. The other two listeners go through addListener.
        synchronized(frameBuffer) {
            (frameBuffer.tertiary as LinkedHashSet<Any?>).add(screenTagListener)
        }
        frameBuffer.addListener(firstTagListener)
        frameBuffer.addListener(secondTagListener)
    }

    /**
     * Logs which masking implementation is active, resets timing, writes a StartEvent, hooks into
     * root views and the lifecycle, and then captures at once so the first frame does not wait for
     * a layout pass.
     */
    override fun start(isNewSession: Boolean) {
        val implementation = if (FeatureFlags.isEnabled(AppComponent.instance, "session_replay_harmonized_masking")) {
            "new"
        } else {
            "old"
        }
        logger.info("Session Replay started with $implementation processor")
        dataSink.onRecordingStarted(isNewSession)

        // The same timestamp is used for the tracker start time and for the StartEvent, so both
        // agree exactly.
        val lastSampleTimestamp = System.currentTimeMillis()
        timeTracker.startTime = lastSampleTimestamp

        synchronized(lock) {
            (recordTimestamps.b as TelemetryHolder).record(listOf(StartEvent(lastSampleTimestamp)))
        }
        // Registering before walking the current roots means windows attached from now on are also
        // caught. The loop then handles windows that were already open before start, as if each
        // had just been attached.
        Curtains.onRootViewsChangedListeners.add(this)
        for (rootView in Curtains.rootViews.toList()) {
            onRootViewsChanged(rootView, true)
        }
        lifecycleOwner.lifecycle.addObserver(refreshRunnable)
        sessionInfoListener.listener = this
        // Only a new session with the developer tree-logging setting wipes the in-memory debug
        // bitmap, the tree, the frame count and the output directory. A resumed session keeps what
        // was saved before.
        if ((screenshotRecorder.settings as SettingsStore).getBoolean(
                PreferenceKey2.DEVELOPER_SESSION_REPLAY_LOG_VIEWLIGHT_TREE,
                false
            ) && isNewSession
        ) {
            // remove the session file if it exists
            screenshotRecorder.bitmap = null
            screenshotRecorder.tree = null
            screenshotRecorder.frameCount = 0
            if ((screenshotRecorder.outputDir as File).exists()) {
                (screenshotRecorder.outputDir as File).deleteRecursively()
            }
        }

        // Must be set before captureAllWindows, because code reached from the capture can read
        // started.
        started = true
        captureAllWindows()
    }

    /**
     * Drains the buffered events and records them before the incoming event, so the buffered
     * events keep their order ahead of it. Then it builds a record, which resets frameBuffer, and
     * hands the record on, all under lock.
     */
    override fun onSessionEvent(event: RecordedEvent) {
        synchronized(lock) {
            val data = eventsProvidersManager.drainEvents()
            frameBuffer.record(data as List<RecordedEvent>)
            frameBuffer.record(listOf(event))
            recordTimestamps.q(System.currentTimeMillis())
            val record = buildRecord(sessionInfoListener.getSessionState())
            replayStateHolder.r(record)
        }
    }

    /**
     * Takes a snapshot of the buffered events and clears them in one step under the buffer's
     * monitor, so no event is lost or copied twice. Processing of the new state runs off the
     * calling thread, and a follow-up task is posted to the main thread.
     */
    override fun onStateChanged(sessionInfo: SessionState) {
        val timestamp = System.currentTimeMillis()

        val buffer = synchronized(eventsProvidersManager) {
            eventsProvidersManager.items.toList().also {
                // clear from the buffer
                eventsProvidersManager.items.clear()
            }
        }
        CrashReporter.run(SessionStateUpdater(this, timestamp, buffer, sessionInfo, 0))
        mainHandler.post(RecorderTask(this, 1))
    }

    /**
     * Flushing happens first, while listeners and buffers are still intact, so the final events
     * reach the sink before everything is cleared.
     */
    override fun stop(reason: StopReason) {
        if (reason.flush) {
            recordTimestamps.q(System.currentTimeMillis())
            dataSink.onRecordingStopped()
            flushPendingEvents()
        }

        // Teardown does the reverse of start: it removes the root-view listener, releases the
        // event listeners, clears the buffer and all view listeners, empties the caches and
        // removes the lifecycle observer.
        Curtains.onRootViewsChangedListeners.remove(this)
        eventListeners.forEach {
            it.release()
        }
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.items.clear()
        }

        viewRegistry.removeAll()

        bitmapCache.preDrawListeners.clear()
        (bitmapCache.entryCache as ListenerCache).evictAll()

        (captureProcessor.captureHelper as MaskingCaptureHelper).release()
        (maskParser.highlighter.target as y0_2).m(-1)
        val renderCaches = maskParser.caches
        (renderCaches.primary as ExpiringCache).clearAll()
        (renderCaches.secondary as ExpiringCache).clearAll()

        lifecycleOwner.lifecycle.removeObserver(refreshRunnable)
        (sessionRepository.provider as ConfigProvider).setActive(false)
        // After this, session-state changes no longer reach the recorder until start sets the
        // listener again.
        sessionInfoListener.listener = null

        started = false
    }

    /**
     * Reads the session state, drains the event buffer under its monitor, clears every event
     * listener, and then hands the drained events to a flusher run through CrashReporter.
     */
    fun flushPendingEvents() {
        val info = sessionInfoListener.getSessionState()
        val eventsToFlush = synchronized(eventsProvidersManager) {
            ListOfEvents.take(eventsProvidersManager)
        }
        eventListeners.forEach { it.clear() }

        CrashReporter.run(SrEventFlusher(this, eventsToFlush, info, 0))
    }

    /**
     * Wraps three lazily created listeners for this view. Adding them to the view tree observer,
     * to the window touch interceptors and to the registry map happens under one monitor, so code
     * synchronizing on the registry never sees a half-registered view.
     */
    fun View.registerViewListeners() {
        val callbacks = WindowCallbacks(
            WindowManagerProvider(this@NorlaVoRecorder, 0),
            WindowManagerProvider(this@NorlaVoRecorder, 1),
            ViewCallback(5, this@NorlaVoRecorder, this)
        )
        synchronized(viewRegistry.listeners) {
            viewTreeObserver.addOnGlobalLayoutListener(
                callbacks.layoutListener.value as ViewTreeObserver.OnGlobalLayoutListener
            )
            viewTreeObserver.addOnPreDrawListener(
                callbacks.preDrawListener.value as ViewTreeObserver.OnPreDrawListener
            )
            val window = this.phoneWindow
            // Only views backed by a phone window get a touch interceptor. The layout and pre-draw
            // listeners are added to every view.
            if (window != null) {
                window.touchEventInterceptors
                    .add(callbacks.motionListener.value as TouchEventInterceptor)
            }
            viewRegistry.listeners.put(this, callbacks)
        }
    }

    /**
     * Entry point that the first-attach callback invokes with the decor view once it exists.
     */
    fun onDecorView(decorView: View) {
        decorView.registerViewListeners()
    }

    /**
     * @param foregroundWindowViews all the currently visible decorviews
     */
    fun processCapturedViews(
        foregroundWindowViews: List<View>,
        treeNode: TreeNode,
        sessionInfo: SessionState,
        events: List<Any?>
    ) {
        // Flutter screens skip the native masking-state update.
        if (!(sessionRepository.provider as ConfigProvider).isFlutter()) {
            maskingSourceState.update(treeNode, null)
        }
        // the purpose is to have 1.0 be MDPI or standard 160dpi and use float values
        // from there
        val scale = DensityLevel.values()[screenCaptureResult.densityIndex].densityScaleDown

        val captureResult = DeferredCapture()
        if (FeatureFlags.isEnabled(AppComponent.instance, "session_replay_harmonized_masking")) {
            (captureProcessor.masks as MaskCollector).collect(treeNode)
        }
        val empty = foregroundWindowViews.isEmpty()
        val frame = captureProcessor.capture as ScreenCaptureResult
        if (
            !empty &&
            (((captureProcessor.screenshots as ScreenshotRecorder).settings as SettingsStore)
                .getBoolean(PreferenceKey2.DEVELOPER_SESSION_REPLAY_LOG_VIEWLIGHT_TREE, false)
                ||
                !FeatureFlags.isEnabled(
                    AppComponent.instance,
                    "session_replay_harmonized_masking"
                ))
        ) {
            try {
                val view = foregroundWindowViews.first()
                val density = view.context.resources.displayMetrics.density
                val width = view.width
                val height = view.height
                // The screenshot is scaled down to density-independent size. For example, if
                // pixelScale is 2.0, a 1080 by 2400 view gives a 540 by 1200 buffer.
                val pixelScale = density * scale
                frame.scale = pixelScale
                val scaledWidth = (width / pixelScale).roundToInt()
                val scaledHeight = (height / frame.scale).roundToInt()
                frame.buffer.resize(scaledWidth, scaledHeight)
                val location = IntArray(2)
                val latches = ArrayList<CountDownLatch>()
                for (windowView in foregroundWindowViews) {
                    // Windows that have not been laid out yet are skipped, because they have no
                    // valid size or position to draw.
                    if (windowView.isLaidOut) {
                        windowView.getLocationOnScreen(location)
                        val latch = (captureProcessor.captureHelper as MaskingCaptureHelper).capture(
                            captureProcessor.capture as ScreenCaptureResult,
                            windowView,
                            location[0],
                            location[1],
                            pixelScale
                        )
                        if (latch != null) {
                            latches.add(latch)
                        }
                    }
                }
                // wait for every window capture to finish
                for (latch in latches) {
                    latch.await(1000L, TimeUnit.MILLISECONDS)
                }
            } catch (e: Exception) {
                (captureProcessor.logger as Logger2).errorWithThrowable(
                    "Screen capture failed",
                    e
                )
            }
        }
        // Completing here lets the worker step read the frame through captureResult without
        // touching the UI thread again.
        captureResult.complete(frame)
        completeUiThreadProcess(
            treeNode,
            captureResult,
            sessionInfo,
            events
        )
    }

    /**
     * callback to continue on the worker thread once the ui-thread
     * activities have been completed
     */
    fun processOnWorkerThread(
        treeNode: TreeNode,
        timestamp: Long,
        frame: ScreenCaptureResult?,
        sessionInfo: SessionState,
        events: List<Any?>
    ) {
        val settings = screenshotRecorder.settings as SettingsStore
        val logViewTreeKey = PreferenceKey2.DEVELOPER_SESSION_REPLAY_LOG_VIEWLIGHT_TREE
        if (settings.getBoolean(logViewTreeKey, false)) {
            // The RGB_565 copy is taken before maskParser.render, so it does not contain what
            // render draws into the frame.
            screenshotRecorder.bitmap = frame?.buffer?.bitmap?.copy(Bitmap.Config.RGB_565, false)
            screenshotRecorder.tree = treeNode
        }

        if (frame != null) {
            maskParser.render(treeNode, frame)
        }

        val logScreenCapture = (screenshotRecorder.settings as SettingsStore).getBoolean(logViewTreeKey, false)
        if (logScreenCapture) {
            // we can log the copied bitmap and tree in the background
            screenshotRecorder.save()
        }
        val cachedEvents = cacheLoader.collect(treeNode, timestamp)

        synchronized(lock) {
            // If the buffer has grown past the limit, the current contents are built into a record
            // and submitted first. For example, 600000 is above 524288, so the buffer is reset
            // before this batch is added, and the new events start a fresh record.
            if ((frameBuffer.secondary as RecordingBuffer).size > MAX_BUFFER_SIZE) {
                submitToIoThread(buildRecord(sessionInfo))
            }
            frameBuffer.record(events as List<RecordedEvent>)
            frameBuffer.record(cachedEvents as List<RecordedEvent>)
        }
        mainHandler.post(TaskRunnable(3, this, treeNode))
        val config = sessionRepository
        // On Flutter, once the Flutter screen is no longer active, a main-thread task is posted so
        // that native capture can continue.
        if ((config.provider as ConfigProvider).isFlutter() &&
            !(config.provider as ConfigProvider).isFlutterScreenActive()
        ) {
            mainHandler.post(RecorderTask(this, 3))
        }
    }

    /**
     * Notes when the capture started and hands the tree, the optional deferred capture and the
     * events to a worker task. captureResult is null on the Flutter path, where no screenshot is
     * taken. Failures are logged and not rethrown.
     */
    fun completeUiThreadProcess(
        treeNode: TreeNode,
        captureResult: DeferredCapture?,
        sessionInfo: SessionState,
        events: List<Any?>
    ) {
        val log = logger
        try {
            val timestamp = System.currentTimeMillis()
            screenCaptureResult.markCaptureStart()

            log.debug("Switching to worker thread")

            CrashReporter.run(SrEventProcessor(captureResult, this, treeNode, timestamp, sessionInfo, events, 0))
        } catch (e: Exception) {
            log.errorWithThrowable(
                "Something went wrong on completeUiThreadProcess.",
                e
            )
        }
    }

    /**
     * The IO executor is used while holding its holder's monitor. A full pool rejects the task,
     * and the record is dropped after an error and a warning are logged, so the caller is never
     * blocked.
     */
    fun submitToIoThread(record: SessionRecord) {
        val task = TaskRunnable(4, this, record)
        val executorHolder = IoThreadPool.pool
        val submitted = synchronized(executorHolder) {
            try {
                (executorHolder.executor as ThreadPoolExecutor).execute(task)
                true
            } catch (e: RejectedExecutionException) {
                (executorHolder.logger as Logger2).errorWithThrowable("addTask failed", e)
                false
            }
        }
        if (!submitted) {
            IoThreadPool.logger.warn("the IOThreadPool is full, a task was skipped")
        }
    }

    /**
     * Serializes the session metadata together with the buffered upload, then resets frameBuffer,
     * so each buffered event goes into exactly one record. Holding lock keeps new events from
     * arriving between the upload build and the reset.
     */
    fun buildRecord(sessionInfo: SessionState): SessionRecord {
        return synchronized(lock) {
            val metadata = eventFlusher.serialize(sessionInfo)
            val record = SessionRecord(metadata, frameBuffer.buildUpload(null))
            frameBuffer.reset()
            record
        }
    }

    /**
     * Main-thread capture of every registered window. It returns early when nothing is attached,
     * and any throwable is logged, so a failed frame never crashes the host. The next call simply
     * tries again.
     */
    fun captureAllWindows() {
        try {
            if (viewRegistry.attachedViews().isEmpty()) {
                return
            }

            // A frame rate of 4 gives a minimum interval of 250 ms between gated posts.
            frameGate.minIntervalMillis = (1000 / screenCaptureResult.frameRate).toLong()
            screenCaptureResult.timer.lastCapture = SystemClock.elapsedRealtime()

            animationDetector?.purgeClearedViews()
            val sessionInfo = sessionInfoListener.getSessionState()

            // before capture, we get screen size
            val screenSize = windowSize
            // Reset for each capture. Any window that resolves to a status other than NONE
            // overwrites it, so the last such window in attach order wins.
            maskingSourceState.secondary = MaskingStatus.NONE
            val windowNodes = viewRegistry.attachedViews().mapIndexed { windowCount, view ->
                val newMaskingSource = maskSourceResolver.resolve(view)
                if (newMaskingSource != MaskingStatus.NONE) {
                    maskingSourceState.secondary = newMaskingSource
                }
                // if second window and it is not full screen, force mask as we don't have z-order
                // in the tree
                val forceMask = windowCount > 0 && (
                        view.width < screenSize.x ||
                                view.height < screenSize.y
                        ) && FeatureFlags.isEnabled(AppComponent.instance, "sr_multiwindow_force_mask")
                val newNode = nodeBuilder.buildNode(view, forceMask)
                val name = when (view.windowType) {
                    WindowType.UNKNOWN -> "this is ignored by capture"
                    WindowType.PHONE_WINDOW -> "window"
                    WindowType.POPUP_WINDOW -> "window"
                    WindowType.TOOLTIP -> "tooltip"
                    WindowType.TOAST -> "toast"
                }
                // Gives labels such as "[toast:2]" or "[window:0]", where the number is the
                // window's position in attach order.
                newNode.label = "[$name:$windowCount]"
                newNode.windowIndex = windowCount

                // when recording the tree, we need to adjust the locations to the view
                val pos = IntArray(2)
                view.getLocationOnScreen(pos)
                ViewCaptureStrategy.offset(newNode, pos[0], pos[1])
                newNode
            }
            val mainNode = nodeBuilder.mergeWindows(windowNodes, screenSize)

            // The buffer is drained here under its monitor, so these events go with this frame
            // only.
            val events = synchronized(eventsProvidersManager) {
                ListOfEvents.take(eventsProvidersManager)
            }
            // While a Flutter screen is active, no native screenshot is taken, and the tree moves
            // on only after the first Flutter event has been added.
            if ((sessionRepository.provider as ConfigProvider).isFlutter() &&
                (sessionRepository.provider as ConfigProvider).isFlutterScreenActive()
            ) {
                if (FlutterInterface.isFirstFlutterEventAdded()) {
                    completeUiThreadProcess(mainNode, null, sessionInfo, events)
                }
            } else {
                processCapturedViews(viewRegistry.attachedViews(), mainNode, sessionInfo, events)
            }
        } catch (t: Throwable) {
            logger.errorWithThrowable(
                "Something went wrong in captureAllWindows.",
                t
            )
        }
    }

    /**
     * On API 30 and above, the size comes from the bounds of the current window metrics. On older
     * versions, it is the real size of the default display.
     */
    private val windowSize: Point
        get() {
            val point = Point()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = (androidWindowManager.value as WindowManager).currentWindowMetrics.bounds
                point.x = bounds.width()
                point.y = bounds.height()
            } else {
                (androidWindowManager.value as WindowManager).defaultDisplay.getRealSize(point)
            }
            return point
        }

    /**
     * Posts a refresh through the frame gate, then recomputes animationsDetected over the attached
     * roots. Once one root reports animation, the remaining roots are not queried. If animation
     * was seen last time but not now, a main-thread task is posted.
     */
    fun updateMaskingState() {
        frameGate.post(RecorderTask(this, 0))
        val animated = animationsDetected
        animationsDetected = false
        for (view in viewRegistry.attachedViews()) {
            if (!animationsDetected) {
                animationsDetected = animationDetector?.updateRootVisibility(view) ?: false
            }
        }
        if (animated && !animationsDetected) {
            mainHandler.post(RecorderTask(this, 2))
        }
    }

    /**
     * Unknown window types are ignored. On attach, a phone window's first attachment registers
     * through the decor-view callback, either now or when the decor view becomes ready. A later
     * attachment registers directly on the existing decor view.
     */
    override fun onRootViewsChanged(view: View, isAttachment: Boolean) {
        when (view.windowType) {
            WindowType.UNKNOWN -> {} // this is ignored by capture
            else -> {
                if (isAttachment) {
                    val window = view.phoneWindow
                    val listenerCreated = window?.let {
                        if (view.windowAttachCount == 0) {
                            val listener = ScrollTask(17, this)
                            val decorView = it.peekDecorView()
                            if (decorView != null) {
                                listener.invoke(decorView)
                            } else {
                                // wait until the window has a decor view
                                it.onDecorViewReady { readyDecorView -> listener.invoke(readyDecorView) }
                            }
                            Unit
                        } else {
                            it.peekDecorView()?.let { decorView ->
                                decorView.registerViewListeners()
                            }
                        }
                    }
                    // The result is null when there is no phone window, or when a reattached
                    // window has no decor view yet. In both cases the listeners are attached to
                    // the root view itself.
                    if (listenerCreated == null) {
                        view.registerViewListeners()
                    }
                } else {
                    val window = view.phoneWindow
                    // A detach unregisters the decor view, or the view itself when there is none,
                    // because that is the view registered on attach.
                    (window?.peekDecorView() ?: view).let {
                        viewRegistry.removeViewListeners(it)
                    }
                }
            }
        }
    }

    /**
     * Copies the items and then clears them. Callers must hold the buffer's monitor, as every call
     * in this class does, or events added between the copy and the clear would be lost.
     */
    private object ListOfEvents {
        fun take(buffer: EventBuffer): List<Any?> =
            buffer.items.toList().also {
                // at this point the event buffer is emptied
                buffer.items.clear()
            }
    }

    /**
     * The limit is compared with a strict greater-than, so a buffer of exactly 524288 does not
     * trigger an early record.
     */
    private companion object {
        // above this many buffered bytes the pending record is written out first
        const val MAX_BUFFER_SIZE = 524288
    }
}
