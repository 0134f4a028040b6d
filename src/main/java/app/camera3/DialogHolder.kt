/*
 * Holds one of several unrelated roles in a single class: the integer kind picks the role, and the
 * four untyped slots backing, cache, callback and pending are cast differently by each method. In
 * the zoom role, setZoomRatio computes a centred crop and parks it in cache and pending with a
 * ResultHolder in callback. applyToRequest then writes that crop into each capture request.
 * onCaptureResult completes the holder once a result carries that crop, while a newer zoom or
 * cancelZoom fails it instead. Other roles cover binding inflated layouts, resolving forced
 * masking, memoising per-key state and caching output sizes. Each instance must only be used
 * through methods that match its kind, or a cast fails.
 */
package app.camera3

import app.capture.RequestBuilder
import app.nav.host.DismissableDialog
import app.nav.host.ScrollTask
import app.nav.host.ZoomSupport
import app.core.StringUtils
import app.core.ViewFinder
import app.shared.wrappers.TaggedWrapper
import app.masking.MaskingCacheEntry
import app.lifecycle.CurrentActivityTracker
import app.json.ConfigSource
import app.json.config.ProjectConfiguration
import app.masking3.MaskingStatus
import app.camera.AppComponent
import app.camera.ZoomOperations
import app.camera.TypedHolder
import app.camera.compat.CharacteristicsProvider
import app.camera.compat.StreamMapCompat
import app.device.DeviceInfo
import app.device.QualityConfig
import app.json.config.FlagsRegistry
import app.host.ObjectMap
import scroll.CacheEntry
import app.host.ObjectFactory
import app.binding.ViewSource
import app.futures.ResultHolder
import app.logger.CameraLogger
import animation.state.AnimationTracker
import overlay.OverlayVisibilityAction
import drawing.events.EventBuffer
import telemetry.Telemetry
import log.Logger2
import app.sdk2.SelleTraPickerFragment

import android.app.Activity
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.camera.core.impl.Config
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import java.util.HashMap

class DialogHolder : ZoomOperations, ViewSource, ZoomSupport {
    /**
     * Fixed at construction; the secondary constructors set 15, 3, 16, 2, 13, and the inflaters
     * set 8 and 9, while kind 14 also seeds the template state.
     */
    val kind: Int
    var backing: Any? = null
    var cache: Any? = null
    var callback: Any? = null
    var pending: Any? = null

    /**
     * For kind 14, backing gets the template CacheEntry and cache gets the key-to-state map, which
     * is the layout getOrCreateState reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 14) {
            this.backing = CacheEntry()
            this.cache = ObjectFactory.newMap()
        }
    }

    /**
     * Stores every slot exactly as passed, with no checks; every delegating constructor ends here.
     */
    constructor(
        backing: Any?, cache: Any?, callback: Any?, pending: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.backing = backing
        this.cache = cache
        this.callback = callback
        this.pending = pending
    }

    /**
     * Keeps the activity tracker in backing and the action in cache, matching what bindActivity
     * and reset cast them to.
     */
    constructor(liveActivityProvider: CurrentActivityTracker, action: OverlayVisibilityAction?) : this(liveActivityProvider, action, null, null, 15)

    /**
     * Lays out the slots for resolveMaskingMode: component in backing, animation tracker in cache
     * and logger in pending.
     */
    constructor(
        norlaVoConfiguration: AppComponent,
        animationTracker: AnimationTracker?,
        norlaVoBridgeInterface: SelleTraPickerFragment
    ) : this(
        norlaVoConfiguration,
        animationTracker,
        norlaVoBridgeInterface,
        Logger2("ForceMaskingResolver"),
        3
    ) {
    }

    constructor(deviceInfo: DeviceInfo, eventsProvidersManager: EventBuffer) : this(
        eventsProvidersManager,
        FlagsRegistry.HIGH,
        deviceInfo.details.qualityConfig as QualityConfig,
        Logger2("QualityChangeProvider"),
        16
    ) {
    }

    /**
     * Zoom role: characteristics go in backing, and the other slots start null, meaning no crop is
     * applied and no zoom is waiting.
     */
    constructor(characteristics: CharacteristicsProvider?) : this(characteristics, null, null, null, 2) {
    }

    /**
     * The callback slot gets the empty per-format size map that getOutputSizes fills, and cache
     * gets the holder used to filter sizes.
     */
    constructor(map: StreamConfigurationMap, typedHolder: TypedHolder) : this(
        if (Build.VERSION.SDK_INT >= 23) StreamMapCompat(
            25,
            map
        ) else TaggedWrapper(25, map),
        typedHolder,
        HashMap<Int, Array<Size>?>(),
        HashMap<Any?, Any?>(),
        13
    ) {
        HashMap<Any?, Any?>()
    }

    /**
     * Runs the action held in cache before dropping the dialog and pending slots; a non-action
     * cache throws ClassCastException.
     */
    override fun reset() {
        (cache as OverlayVisibilityAction).invoke()
        this.callback = null
        this.pending = null
    }

    /**
     * Kinds 4 to 11 map to their root layout type, and any other kind is cast as RelativeLayout;
     * inflateMain yields kind 8 and inflatePanel kind 9.
     */
    override val view: View
        get() = when (this.kind) {
            4 -> this.backing as CoordinatorLayout
            5 -> this.backing as ConstraintLayout
            6 -> this.backing as RelativeLayout
            7 -> this.backing as ConstraintLayout
            8 -> this.backing as ConstraintLayout
            9 -> this.backing as RelativeLayout
            10 -> this.backing as ConstraintLayout
            11 -> this.backing as ConstraintLayout
            else -> this.backing as RelativeLayout
        }

    /**
     * Only acts while a zoom holder is waiting, and a null result then throws; results whose
     * request crop differs from pending leave the holder waiting, and the first match completes it
     * with null.
     */
    override fun onCaptureResult(result: TotalCaptureResult?) {
        if (this.callback != null) {
            val request = result!!.request
            val rect =
                if (request == null) null else request[CaptureRequest.SCALER_CROP_REGION] as Rect?
            val pendingRect = this.pending as Rect?
            if (pendingRect != null && pendingRect == rect) {
                (this.callback as ResultHolder).set(null)
                this.callback = null
                this.pending = null
            }
        }
    }

    /**
     * A null cache, before any zoom or after cancelZoom, leaves the request untouched; otherwise
     * the crop is set with REQUIRED priority.
     */
    override fun applyToRequest(builder: RequestBuilder) {
        val crop = this.cache as Rect?
        if (crop != null) {
            builder.setOptionWithPriority(CaptureRequest.SCALER_CROP_REGION, crop, Config.OptionPriority.REQUIRED)
        }
    }

    /**
     * Reports the last requested crop, falling back to the full active array size when none is
     * set.
     */
    override val cropRegion: Rect
        get() = (if (this.cache != null) this.cache as Rect? else (this.backing as CharacteristicsProvider)!!.get(
            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        ) as Rect?)!!

    /**
     * Never reports below 1.0: a missing value gives 1.0, 0.5 is raised to 1.0 and 4.0 stays 4.0.
     */
    override val maxZoomRatio: Float
        get() {
            val maxZoom = (this.backing as CharacteristicsProvider)!!
                .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
            if (maxZoom == null) {
                return 1.0f
            }
            return if (maxZoom < 1.0f) 1.0f else maxZoom
        }

    override fun setListener(listener: ScrollTask) {
        this.pending = listener
    }

    /**
     * Shrinks the active array by zoomRatio and centres the crop, e.g. 4000x3000 at ratio 2 gives
     * a 2000x1500 crop with left 1000 and top 750, so Rect(1000, 750, 3000, 2250).
     */
    override fun setZoomRatio(
        zoomRatio: Float,
        resultHolder: ResultHolder?
    ) {
        val rect = (this.backing as CharacteristicsProvider)!!
            .get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        val cropWidth = rect.width() / zoomRatio
        val cropHeight = rect.height() / zoomRatio
        val left = (rect.width() - cropWidth) / 2.0f
        val top = (rect.height() - cropHeight) / 2.0f
        this.cache = Rect(
            left.toInt(), top.toInt(), (left + cropWidth).toInt(),
            (top + cropHeight).toInt()
        )
        // Any earlier holder still waiting is failed first, so only the latest caller is
        // completed.
        val previous = this.callback as ResultHolder?
        previous?.setException(OperationCanceledException("There is a new zoomRatio being set"))
        // Pending holds the same rect so onCaptureResult can recognise the first result that
        // carries it.
        this.pending = this.cache as Rect?
        this.callback = resultHolder
    }

    override val minZoomRatio: Float
        get() = 1.0f

    /**
     * Clearing cache stops applyToRequest from adding a crop, and the waiting holder, if any,
     * fails instead of hanging.
     */
    override fun cancelZoom() {
        this.pending = null
        this.cache = null
        val completer = this.callback as ResultHolder?
        if (completer != null) {
            completer.setException(OperationCanceledException("Camera is not active."))
            this.callback = null
        }
    }

    /**
     * Attaches a new dialog to the current activity, if one is still alive, and keeps the dialog.
     */
    suspend fun bindActivity() {
        // The dialog is kept in callback even when no activity is alive, and in that case it is
        // left unattached.
        val dialog = DismissableDialog()
        val activity = (this.backing as CurrentActivityTracker).activeActivityRef.get() as Activity?
        if (activity != null) {
            dialog.attach(activity, this)
        }
        this.callback = dialog
    }

    /**
     * Remote rules force masking when the app version matches any app pattern or a fixed SDK
     * version string matches any sdk pattern. Failing that, an animation on the view detected by
     * the tracker gives ANIMATION_DETECTED. Any non-NONE status is logged, and only the remote
     * case sets the telemetry attribute.
     */
    fun resolveMaskingMode(view: View): MaskingStatus {
        val appComponent = this.backing as AppComponent
        val projectConfig: ProjectConfiguration? = (appComponent.secondary as ConfigSource).getConfiguration()
        val norlaVo = projectConfig?.norlaVo
        // Throws when the norlaVo section exists but has no maskingRules.
        val rules = if (norlaVo != null) norlaVo.maskingRules!!.forceMasking else null
        val forceMasking: Boolean = if (projectConfig != null && norlaVo != null && rules != null) {
            val appVersion = (appComponent.tertiary as TypedHolder).getAppVersion()
            val hashCode = rules.hashCode()
            val cached = appComponent.quaternary as MaskingCacheEntry?
            if (cached != null && cached.hash == hashCode) {
                cached.enabled
            } else {
                val appList = rules.app
                // A null or empty list counts as no match.
                val fromApp = appList != null && appList.isNotEmpty() && appList.any { StringUtils.matches(it, appVersion) }
                val sdkList = rules.sdk
                val matched = fromApp || (sdkList != null && sdkList.isNotEmpty() && sdkList.any { StringUtils.matches(it, "4.43.8") })
                appComponent.quaternary = MaskingCacheEntry(hashCode, matched)
                matched
            }
        } else {
            false
        }

        val status = if (forceMasking) {
            MaskingStatus.REMOTE_FORCE_MASKING
        } else {
            val tracker = this.cache as AnimationTracker?
            if (tracker != null && tracker.isAnimating(view)) MaskingStatus.ANIMATION_DETECTED else MaskingStatus.NONE
        }

        if (status != MaskingStatus.NONE) {
            val s = "Force Masking is enabled. Reason: ${status.description}"
            (this.pending as Logger2).info(s)
        }

        if (status == MaskingStatus.REMOTE_FORCE_MASKING) {
            Telemetry.setAttribute("remote_force_masking", true)
        }
        return status
    }

    /**
     * Returns the state stored for [key], creating it from the template state when missing.
     */
    fun getOrCreateState(key: Any?): CacheEntry {
        // Keeps a one-entry memo: callback holds the last key, compared by identity, and pending
        // holds its state, so repeating the same key object skips the map. New states copy first
        // and second from the template in backing.
        var current = this.pending as CacheEntry?
        if (this.callback !== key || current == null) {
            val states = cache as ObjectMap
            var state = states.get(key)
            if (state == null) {
                val created = CacheEntry()
                state = created
                val template = this.backing as CacheEntry?
                created.first = template!!.first
                created.second = template!!.second
                states.put(key, state)
            }
            current = state as CacheEntry
            this.callback = key
            this.pending = current
        }
        return current
    }

    /**
     * Results are cached per format in the callback map and returned as clones, so callers cannot
     * change the cache. Null or empty arrays are logged, returned as they are and not cached, so
     * the next call asks the map again.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOutputSizes(format: Int): Array<Size>? {
        val outputSizes = this.callback as HashMap<Int, Array<Size>?>
        if (outputSizes.containsKey(format)) {
            return outputSizes[format]?.clone()
        }
        val sizes = (this.backing as TaggedWrapper).getOutputSizes(format)
        if (sizes != null && sizes.isNotEmpty()) {
            val filtered = (this.cache as TypedHolder).filterSupportedSizes(sizes, format)
            outputSizes[format] = filtered
            return filtered.clone()
        }
        CameraLogger.warn(
            "StreamConfigurationMapCompat",
            "Retrieved output sizes array is null or empty for format " + format
        )
        return sizes
    }

    companion object {
        /**
         * Checks the required children in order, with missingId tracking the one being looked up
         * so the exception names the first absent view. Returns kind 8 holding the root, button,
         * list and image button, while the text views are only checked for presence.
         */
        fun inflateMain(inflater: LayoutInflater, parent: ViewGroup): DialogHolder {
            val root = inflater.inflate(0x7f0d00ec, parent, false)
            var missingId = 2131362095
            val button = ViewFinder.find(root, 2131362095) as Button?
            if (button != null) {
                missingId = 2131362925
                if ((ViewFinder.find(root, 2131362925) as TextView?) != null) {
                    missingId = 2131362927
                    if ((ViewFinder.find(root, 2131362927) as TextView?) != null) {
                        missingId = 2131363047
                        val recyclerView = ViewFinder.find(root, 2131363047) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131363254
                            val imageButton = ViewFinder.find(root, 2131363254) as ImageButton?
                            if (imageButton != null) {
                                missingId = 2131363743
                                if ((ViewFinder.find(root, 2131363743) as TextView?) != null) {
                                    return DialogHolder(
                                        root as ConstraintLayout,
                                        button,
                                        recyclerView,
                                        imageButton,
                                        8
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        /**
         * Same checks as inflateMain for this layout, returning kind 9 with the root, button, list
         * and scroll view.
         */
        fun inflatePanel(inflater: LayoutInflater, parent: ViewGroup): DialogHolder {
            val root = inflater.inflate(0x7f0d00f0, parent, false)
            var missingId = 2131362095
            val button = ViewFinder.find(root, 2131362095) as Button?
            if (button != null) {
                missingId = 2131362718
                val recyclerView = ViewFinder.find(root, 2131362718) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131362793
                    if ((ViewFinder.find(root, 2131362793) as TextView?) != null) {
                        missingId = 2131363533
                        val scrollView = ViewFinder.find(root, 2131363533) as NestedScrollView?
                        if (scrollView != null) {
                            return DialogHolder(
                                root as RelativeLayout,
                                button,
                                recyclerView,
                                scrollView,
                                9
                            )
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
