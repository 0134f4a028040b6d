package app.camera

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImmediateSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.appcompat.widget.ThemeUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.analytics.network.ApiErrorCollector
import apierrors.ApiEventInterceptor
import apievent.ApiEvent
import apimonitor.DurationStats
import apimonitor.ImpactReporter
import apimonitor.MonotonicClock
import apimonitor.ProcessingMonitor
import batches.BatchQueue
import builders.MultiBuilder
import camera2.CharacteristicsCompat
import capture.CaptureState
import app.base.CheckedChangeHandler
import clicks.ClickHandler
import clock.SystemClockSource
import androidx.appcompat.content.res.AppCompatResources
import com.solraren.android.ErrorAnalysisModule
import com.rajat.pdfviewer.DownloadFailedException
import com.rajat.pdfviewer.InvalidPdfException
import common.ErrorLogging
import config.MaskingRule
import config.ToggleRule
import configsource.ConfigurationProvider
import coordination.Coordinator
import core.ComponentHandle
import androidx.camera.core.DynamicRange as DynamicRangeSpec
import core.SessionErrorHandler
import device.ConnectionType
import app.device.DeviceInfo
import app.telemetry2.CustomErrorEvent
import app.telemetry2.JsErrorEvent
import eventbus.EventBus
import executors.SequentialExecutor
import flags.FlagSource
import forms.AddressForm
import fr.ixneria.it.fragment.demandes.cmuc.ChampListener
import fr.ixneria.it.fragment.demandes.cmuc.ChampType
import fr.ixneria.it.fragment.demandes.cmuc.CmucFragment
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.ChampSaisieCodePostal
import fr.ixneria.it.widget.ChampSaisieMontantFacture
import frames.FrameRegistry
import app.core.FeatureFlags
import helpers.JsonReading
import helpers.RemoteLogger
import app.core.ViewFinder
import helpers.WildcardMatcher
import host.HostComponent
import okhttp3.Headers as HeaderList
import okhttp3.HttpUrl as HttpLink
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Protocol as HttpProtocol
import okhttp3.Request
import okhttp3.RequestBody as RequestPayload
import okhttp3.Response as HttpResponse
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.LibraryInterface
import library.LogLevel
import limits.EventQuota
import logging.Logger
import logs.CameraLog
import modules.ModuleRegistry
import network.HttpPoster
import org.json.JSONException
import org.json.JSONObject
import payloads.EncodedBatch
import pdf.DownloadSteps
import pdf.RequestHeaders
import pdfcache.CacheStrategy
import pdfcache.PdfCache
import prefs.PreferencesStore
import proto.EventType
import quirks.IndexedStrategy
import quirks.LegacyStrategy
import quirks.SizeQuirk
import rulecache.RuleCache
import rules.RuleDefaults
import rules.RuleSelectors
import rules.ToggleDecision
import screens.ScreenTracker
import scrolling.ComponentScrollScope
import sessions.SessionTracker
import snapshots.SnapshotStore
import sorting.SizeComparator
import stats.NetworkStats
import steps.ProcessingStep
import telemetry.Telemetry
import text.StringJoin
import transport.EncodedPayload
import transport.EventRecord
import webview.EventBusProviders
import webview.WebViewEventFactory
import windows.WindowTracker
import wrappers.CustomErrorWrapper
import wrappers.JsErrorWrapper

/**
 * One class stands in for many roles; kind picks the role, and the six untyped slots mean
 * something different for each kind. Every method casts the slots to the types its own constructor
 * stored, so calling a method built for another kind fails with a ClassCastException.
 */
class AppComponent(val kind: Int) : ViewBinding, ScrollableState, ApiEventInterceptor {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
    var quinary: Any? = null
    var senary: Any? = null

    /**
     * Generic form that fills all six slots directly. inflate passes 19 and
     * inflateButtonLayout passes 25, which getRoot then maps to a RelativeLayout root.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
        quinary = fifth
        senary = sixth
    }

    /**
     * Kind 5, used by handleWebViewEvent. The two event buses are held as Lazy and are only
     * resolved once a matching error event is actually posted.
     */
    constructor(eventsBuildersFactory: Coordinator, eventQuota: EventQuota, captureState: CaptureState) : this(5) {
        primary = eventsBuildersFactory
        secondary = eventQuota
        tertiary = captureState
        quaternary = lazy(EventBusProviders.jsErrors)
        quinary = lazy(EventBusProviders.customErrors)
        senary = Logger("WebViewNorlaVoEventProcessor")
    }

    /**
     * Kind 11, used by resolveRuleCache, resolveBoolean and isFeatureEnabled. senary holds the
     * cached masking rule and quinary the cached toggle decision, both filled lazily.
     */
    constructor(preferenceStore: PreferencesStore, configuration: ConfigurationProvider, holder: TaggedHolder) : this(11) {
        primary = preferenceStore
        secondary = configuration
        tertiary = holder
    }

    /**
     * Kind 29. The frame strategy depends on the platform level: from API 29 an IndexedStrategy is
     * used, below it a LegacyStrategy.
     */
    constructor(norlaVoConfiguration: AppComponent, windowTracker: WindowTracker) : this(29) {
        primary = norlaVoConfiguration
        secondary = windowTracker
        tertiary = Logger("MultiWindowCapturer")
        quaternary = CaptureState(1)
        quinary = FrameRegistry()
        senary = if (Build.VERSION.SDK_INT >= 29) IndexedStrategy(2) else LegacyStrategy()
    }

    /**
     * Kind 15, used by dispatchPendingBatches. The NetworkStats object is created here, so
     * throughput figures accumulate for the lifetime of this instance.
     */
    constructor(deviceInfo: DeviceInfo, configuration: AppComponent, batchStore: androidx.lifecycle.S_2) : this(15) {
        val stats = NetworkStats(SystemClockSource())
        val poster = HttpPoster()
        primary = deviceInfo
        secondary = configuration
        tertiary = batchStore
        quaternary = stats
        quinary = poster
        senary = Logger("SrEventsDispatcher")
    }

    /**
     * Kind 28, used by processEvent and resetItems. The reporter is shared between the slot and
     * the ProcessingMonitor, so both report through the same library interface.
     */
    constructor(host: HostComponent, libraryInterface: LibraryInterface, strategy: IndexedStrategy) : this(28) {
        val clock = MonotonicClock.instance
        primary = libraryInterface
        secondary = strategy
        tertiary = host
        val reporter = ImpactReporter(libraryInterface)
        quaternary = reporter
        quinary = ArrayList<Any?>()
        senary = ProcessingMonitor(clock, reporter)
    }

    /**
     * Kind 16. senary holds Dispatchers.Default, the dispatcher this role's work is meant to run
     * on.
     */
    constructor(
        handle: ComponentHandle,
        sessionTracker: SessionTracker,
        screenTracker: ScreenTracker,
        snapshotStore: SnapshotStore,
        preferencesStore: PreferencesStore
    ) : this(16) {
        val dispatcherDefault = Dispatchers.Default
        primary = handle
        secondary = sessionTracker
        tertiary = screenTracker
        quaternary = snapshotStore
        quinary = preferencesStore
        senary = dispatcherDefault
    }

    /**
     * Kind 4, the immutable request value read by toString and newBuilder. tags should already be
     * unmodifiable, because newBuilder copies it instead of sharing it.
     */
    constructor(url: HttpLink, method: String, headers: HeaderList, body: RequestPayload?, tags: Map<*, *>) : this(4) {
        primary = url
        secondary = method
        tertiary = headers
        quaternary = body
        quinary = tags
    }

    /**
     * Kind 17. secondary is a plain lock object, and every read or write of the three handle sets
     * must synchronize on it. primary is assigned last, after the sets and the callback adapter
     * exist.
     */
    constructor(executor: SequentialExecutor) : this(17) {
        secondary = Any()
        tertiary = LinkedHashSet<CaptureSessionHandle>()
        quaternary = LinkedHashSet<CaptureSessionHandle>()
        quinary = LinkedHashSet<CaptureSessionHandle>()
        senary = StateCallbackAdapter(this)
        primary = executor
    }

    /**
     * Kind 8, the drawable id tables read by resolveColorStateList. tertiary and quaternary are
     * filled here but never read in this class.
     */
    constructor() : this(8) {
        primary = intArrayOf(2131230840, 2131230838, 2131230764)
        secondary = intArrayOf(2131230788, 2131230823, 2131230795, 2131230790, 2131230791, 2131230794, 2131230793)
        tertiary = intArrayOf(2131230837, 2131230839, 2131230781, 2131230833, 2131230834, 2131230835, 2131230836)
        quaternary = intArrayOf(2131230813, 2131230779, 2131230812)
        quinary = intArrayOf(2131230831, 2131230841)
        senary = intArrayOf(2131230767, 2131230773, 2131230768, 2131230774)
    }

    /**
     * Kind 6, the PDF downloader. The protocol checks copy the HTTP client builder's own
     * validation, so an invalid protocol list fails here at construction time and not on the first
     * request.
     */
    constructor(
        scope: CoroutineScope,
        headers: RequestHeaders,
        url: String,
        cacheStrategy: CacheStrategy,
        listener: MultiBuilder
    ) : this(6) {
        val clientBuilder = HttpClient.Builder()
        clientBuilder.followRedirects(true)
        clientBuilder.followSslRedirects(true)
        val http11 = HttpProtocol.HTTP_1_1
        val protocols = mutableListOf<HttpProtocol?>(HttpProtocol.HTTP_2, http11)
        val priorKnowledge = HttpProtocol.H2_PRIOR_KNOWLEDGE
        // A usable list needs h2 prior knowledge or HTTP/1.1 to fall back on. The list built
        // above, [HTTP_2, HTTP_1_1], passes.
        if (!protocols.contains(priorKnowledge) && !protocols.contains(http11)) {
            throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
        }
        if (protocols.contains(priorKnowledge) && protocols.size > 1) {
            throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
        }
        if (protocols.contains(HttpProtocol.HTTP_1_0)) {
            throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
        }
        if (protocols.contains(null)) {
            throw IllegalArgumentException("protocols must not contain null")
        }
        // SPDY_3 is dropped quietly instead of being rejected.
        protocols.remove(HttpProtocol.SPDY_3)
        clientBuilder.protocols(Collections.unmodifiableList(protocols) as List<HttpProtocol>)
        val client = clientBuilder.build()
        primary = scope
        secondary = headers
        tertiary = url
        quaternary = cacheStrategy
        quinary = listener
        senary = client
    }

    /**
     * Kind 0, the metering session. It picks a YUV-sized output no larger than the preview and
     * capped at 640x480 (307200 pixels), then builds the session configuration immediately.
     * createSessionConfig reads tertiary and quaternary, so both must be set before the call on
     * the last line.
     */
    constructor(characteristics: CharacteristicsCompat, displayInfo: DisplayInfo, callback: MeteringCallback) : this(0) {
        val sizeQuirk = SizeQuirk()
        var smallerSize: Size? = null
        senary = null
        tertiary = MeteringConfig()
        quinary = callback
        // Format 34 is requested; if the device reports no sizes, a 0x0 size is used and an error
        // is logged.
        var sizes: Array<Size>? = characteristics.streamConfigurationMap().outputSizes(34)
        val chosenSize: Size
        if (sizes != null) {
            // On this device model, sizes below the quirk's minimum area are removed before
            // choosing.
            if (sizeQuirk.activeQuirk != null && "Huawei".equals(Build.BRAND, ignoreCase = true) &&
                "mha-l29".equals(Build.MODEL, ignoreCase = true)
            ) {
                val filtered = ArrayList<Size>()
                for (size in sizes) {
                    if (SizeQuirk.areaComparator.compare(size, SizeQuirk.minimumSize) >= 0) {
                        filtered.add(size)
                    }
                }
                sizes = filtered.toTypedArray()
            }
            // Backed by the array, so sorting also orders the array walked below.
            val sorted = sizes.asList() as MutableList<Size>
            Collections.sort(sorted, SizeComparator(6))
            val previewSize = displayInfo.previewSize()
            val maxArea = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
            var match: Size? = null
            // Walks the sorted sizes and stops at the first exact area match. Otherwise it takes
            // the last size below the cap that comes before the first size over it. Example: with
            // a cap of 307200 and areas 76800, 307200 and 921600 in that order, the 307200 size is
            // chosen. If no size fits under the cap, sorted[0] is used.
            for (size in sizes) {
                val area = size.width.toLong() * size.height
                if (area == maxArea) {
                    match = size
                    break
                }
                if (area <= maxArea) {
                    smallerSize = size
                    continue
                }
                if (smallerSize != null) {
                    match = smallerSize
                }
                break
            }
            chosenSize = match ?: sorted[0]
        } else {
            CameraLog.error("MeteringRepeating", "Can not get output size list.")
            chosenSize = Size(0, 0)
        }
        quaternary = chosenSize
        CameraLog.debug("MeteringRepeating", "MeteringSession SurfaceTexture size: $chosenSize")
        secondary = createSessionConfig()
    }

    /**
     * Kind 14, a ScrollableState that forwards each delta to onDelta. The three booleans hold the
     * in-progress, forward and backward flags and all start false.
     */
    constructor(onDelta: (Float) -> Float) : this(14) {
        primary = onDelta
        secondary = ComponentScrollScope(this)
        tertiary = MutatorMutex()
        val initial = false
        quaternary = mutableStateOf(initial)
        quinary = mutableStateOf(initial)
        senary = mutableStateOf(initial)
    }

    /**
     * Kind 12, the address block of the form. The form is registered as the fragment's current
     * form before the fields are configured, so the field listeners see it from the first event.
     */
    constructor(fragment: CmucFragment, inflater: LayoutInflater, container: LinearLayout?) : this(12) {
        senary = fragment
        val root = inflater.inflate(2131558543, container, false) as ViewGroup
        primary = root
        secondary = root.findViewById<LinearLayout>(2131362519)
        val title = root.findViewById<TextView>(2131362521)
        val checkBox: CompoundButton? = root.findViewById<CheckBox>(2131362520)
        tertiary = checkBox
        val button: View? = root.findViewById<Button>(2131362513)
        quaternary = button
        val statusObserver = androidx.lifecycle.S_2(4, this)
        val form = AddressForm(fragment, inflater, statusObserver, null)
        quinary = form
        fragment.formHolder.currentForm = form
        root.addView(form.root as View)
        if (title != null) {
            title.text = fragment.getString(2131953478, fragment.labelArgument)
        }
        checkBox?.setOnCheckedChangeListener(CheckedChangeHandler(6, this))
        button?.setOnClickListener(ClickHandler(17, this))
        val nameField = form.nameField as ChampSaisie?
        if (nameField != null) {
            nameField.configure(
                fragment.getString(2131953220),
                ChampListener(fragment, null, ChampType.CHAMP_NOM),
                true
            )
            (form.nameField as ChampSaisie).setMTailleMaxSaisie(300)
        }
        val addressField = form.addressField as ChampSaisie?
        if (addressField != null) {
            addressField.configure(
                fragment.getString(2131953160),
                ChampListener(fragment, null, ChampType.CHAMP_ADRESSE),
                true
            )
            (form.addressField as ChampSaisie).setMTailleMaxSaisie(300)
        }
        val postalCodeField: ChampSaisie? = form.postalCodeField as ChampSaisieCodePostal?
        postalCodeField?.configure(
            "Code postal",
            ChampListener(fragment, null, ChampType.CHAMP_CP),
            true
        )
        val cityField = form.cityField as ChampSaisie?
        if (cityField != null) {
            cityField.configure(
                fragment.getString(2131953250),
                ChampListener(fragment, null, ChampType.CHAMP_VILLE),
                true
            )
            (form.cityField as ChampSaisie).setMTailleMaxSaisie(300)
        }
    }

    companion object {
        private val DISABLED_STATE_SET = intArrayOf(-android.R.attr.state_enabled)
        private val FOCUSED_STATE_SET = intArrayOf(android.R.attr.state_focused)
        private val PRESSED_STATE_SET = intArrayOf(android.R.attr.state_pressed)
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
        private val EMPTY_STATE_SET = IntArray(0)

        @JvmStatic
        fun applyTint(drawable: Drawable, color: Int) {
            drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        }

        @JvmStatic
        fun findMatchingItem(list: List<Any?>, payload: String, filter: (Any?) -> Boolean, selector: (Any?) -> List<String>): Any? {
            var item: Any? = null
            for (each in list) {
                if (filter(each)) {
                    val decodedConfig = selector(each)
                    if (decodedConfig.contains("**")) {
                        item = each
                    } else if (decodedConfig.isEmpty()) {
                        continue
                    } else {
                        for (keyConfig in decodedConfig) {
                            if (WildcardMatcher.matches(keyConfig, payload)) {
                                return each
                            }
                        }
                    }
                }
            }
            return item
        }

        @JvmStatic
        suspend fun downloadPdf(downloader: AppComponent, url: String) {
            val listener = downloader.quinary as MultiBuilder
            val cacheStrategy = downloader.quaternary as CacheStrategy
            val prefix = if (url.startsWith("http")) "url_" else "file_"
            val hash = MessageDigest.getInstance("SHA-256")
                .digest(url.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
            val fileName = StringBuilder().append(prefix + hash).append(".pdf").toString()
            if (cacheStrategy != CacheStrategy.DISABLE_CACHE) {
                val context = listener.origin as Context
                // Stale entries are cleared before the lookup, so an expired file is never
                // reported as a cache hit.
                withContext(Dispatchers.IO) { PdfCache.clearStale(context) }
            }
            val cacheDir = File((listener.origin as Context).cacheDir, "___pdf___cache___/" + fileName)
            cacheDir.mkdirs()
            val cachedFile = File(cacheDir, fileName)
            if (cacheStrategy != CacheStrategy.DISABLE_CACHE && cachedFile.exists()) {
                val usable = withContext(Dispatchers.IO) { PdfCache.isUsable(cachedFile) }
                if (usable) {
                    withContext(Dispatchers.Main) { DownloadSteps.deliverCached(downloader, cachedFile) }
                    return
                }
            }
            downloader.retryDownload(url, cachedFile)
        }

        @JvmStatic
        fun executeRequest(downloader: AppComponent, url: String): HttpResponse {
            val tags = LinkedHashMap<Any?, Any?>()
            val namesAndValues = ArrayList<String>(20)
            var target = url
            // WebSocket schemes are rewritten to their HTTP equivalents before parsing, because
            // the URL parser accepts only http and https.
            if (target.startsWith("ws:", ignoreCase = true)) {
                target = "http:" + target.substring(3)
            } else if (target.startsWith("wss:", ignoreCase = true)) {
                target = "https:" + target.substring(4)
            }
            val httpUrl = target.toHttpUrl()
            for ((key, value) in (downloader.secondary as RequestHeaders).values) {
                namesAndValues.add(key)
                // Header values are stored trimmed; headersOf validates names and values.
                namesAndValues.add(value.trim())
            }
            val client = downloader.senary as HttpClient
            val headers = HeaderList.headersOf(*namesAndValues.toTypedArray())
            val request = Request.Builder().url(httpUrl).headers(headers).build()
            return client.newCall(request).execute()
        }

        @JvmStatic
        @Throws(DownloadFailedException::class, InvalidPdfException::class)
        fun validateResponse(downloader: AppComponent, response: HttpResponse) {
            if (!response.isSuccessful) {
                throw DownloadFailedException("Failed to download PDF, HTTP Status: " + response.code, null)
            }
            val contentType = response.headers.get("Content-Type") ?: ""
            if (contentType.isNotEmpty() && !contentType.contains("application/pdf", ignoreCase = true)) {
                throw InvalidPdfException("Invalid content type received: " + contentType + ". Expected a PDF file.")
            }
        }

        @JvmStatic
        fun containsValue(arr: IntArray, value: Int): Boolean {
            for (item in arr) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createColorStateList(context: Context, color: Int): ColorStateList {
            val highlight = ThemeUtils.getThemeAttrColor(context, 2130968887)
            val colors = IntArray(4)
            colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968884)
            colors[1] = ColorUtils.compositeColors(highlight, color)
            colors[2] = ColorUtils.compositeColors(highlight, color)
            colors[3] = color
            val states = arrayOf(
                DISABLED_STATE_SET, PRESSED_STATE_SET,
                FOCUSED_STATE_SET, EMPTY_STATE_SET
            )
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createRatingLayers(resourceManager: ResourceManagerInternal, context: Context, dimenRes: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(dimenRes)
            val baseDrawable = resourceManager.getDrawable(context, 2131230827)
            val overlayDrawable = resourceManager.getDrawable(context, 2131230828)
            val backgroundLayer: BitmapDrawable
            val progressLayer: BitmapDrawable
            if (baseDrawable is BitmapDrawable && baseDrawable.intrinsicWidth == size &&
                baseDrawable.intrinsicHeight == size
            ) {
                backgroundLayer = baseDrawable
                progressLayer = BitmapDrawable(backgroundLayer.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                baseDrawable.setBounds(0, 0, size, size)
                baseDrawable.draw(canvas)
                backgroundLayer = BitmapDrawable(bitmap)
                progressLayer = BitmapDrawable(bitmap)
            }
            progressLayer.setTileModeX(Shader.TileMode.REPEAT)
            val secondaryLayer: BitmapDrawable
            if (overlayDrawable is BitmapDrawable && overlayDrawable.intrinsicWidth == size &&
                overlayDrawable.intrinsicHeight == size
            ) {
                secondaryLayer = overlayDrawable
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                overlayDrawable.setBounds(0, 0, size, size)
                overlayDrawable.draw(canvas)
                secondaryLayer = BitmapDrawable(bitmap)
            }
            val layers = LayerDrawable(arrayOf<Drawable>(backgroundLayer, secondaryLayer, progressLayer))
            layers.setId(0, android.R.id.background)
            layers.setId(1, android.R.id.secondaryProgress)
            layers.setId(2, android.R.id.progress)
            return layers
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AppComponent {
            val view = inflater.inflate(2131558450, parent, false)
            var missingId = 2131362017
            val layout = ViewFinder.findChildViewById(view, 2131362017) as LinearLayout?
            if (layout != null) {
                missingId = 2131362403
                if (ViewFinder.findChildViewById(view, 2131362403) as RelativeLayout? != null) {
                    missingId = 2131362652
                    val firstImage = ViewFinder.findChildViewById(view, 2131362652) as ImageView?
                    if (firstImage != null) {
                        missingId = 2131362819
                        val secondImage = ViewFinder.findChildViewById(view, 2131362819) as ImageView?
                        if (secondImage != null) {
                            missingId = 2131362879
                            if (ViewFinder.findChildViewById(view, 2131362879) as RelativeLayout? != null) {
                                missingId = 2131362965
                                if (ViewFinder.findChildViewById(view, 2131362965) as RelativeLayout? != null) {
                                    missingId = 2131363576
                                    if (ViewFinder.findChildViewById(view, 2131363576) != null) {
                                        missingId = 2131363872
                                        if (ViewFinder.findChildViewById(view, 2131363872) as TextView? != null) {
                                            missingId = 2131363873
                                            val firstText = ViewFinder.findChildViewById(view, 2131363873) as TextView?
                                            if (firstText != null) {
                                                missingId = 2131363875
                                                val secondText = ViewFinder.findChildViewById(view, 2131363875) as TextView?
                                                if (secondText != null) {
                                                    return AppComponent(
                                                        view as RelativeLayout, layout, firstImage, secondImage,
                                                        firstText, secondText, 19
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun inflateButtonLayout(inflater: LayoutInflater, parent: ViewGroup?): AppComponent {
            val view = inflater.inflate(2131558635, parent, false)
            var missingId = 2131362095
            val button = ViewFinder.findChildViewById(view, 2131362095) as Button?
            if (button != null) {
                missingId = 2131362187
                val amountField = ViewFinder.findChildViewById(view, 2131362187) as ChampSaisieMontantFacture?
                if (amountField != null) {
                    missingId = 2131362702
                    if (ViewFinder.findChildViewById(view, 2131362702) as TextView? != null) {
                        missingId = 2131362703
                        val scrollView = ViewFinder.findChildViewById(view, 2131362703) as NestedScrollView?
                        if (scrollView != null) {
                            missingId = 2131362927
                            val text = ViewFinder.findChildViewById(view, 2131362927) as TextView?
                            if (text != null) {
                                missingId = 2131362942
                                if (ViewFinder.findChildViewById(view, 2131362942) as TextView? != null) {
                                    missingId = 2131362947
                                    if (ViewFinder.findChildViewById(view, 2131362947) as TextView? != null) {
                                        missingId = 2131363254
                                        val imageButton = ViewFinder.findChildViewById(view, 2131363254) as ImageButton?
                                        if (imageButton != null) {
                                            return AppComponent(
                                                view as RelativeLayout, button, amountField, scrollView, text,
                                                imageButton, 25
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Adds to the set that snapshotSecondSet reads, under the same lock.
     */
    fun addObserver(value: CaptureSessionHandle) {
        synchronized(secondary!!) {
            (quinary as LinkedHashSet<Any?>).add(value)
        }
    }

    /**
     * Makes at most two attempts, 2 seconds apart. Content errors are not retried: an invalid
     * content type or a file that is not a valid PDF is reported through notifyInvalid on the
     * first occurrence. Failure is reported only after the final attempt.
     */
    suspend fun retryDownload(url: String, file: File) {
        Log.d("PdfDownloader", "Retrying download for: $url")
        withContext(Dispatchers.Main) { DownloadSteps.notifyStart(this@AppComponent) }
        var attempt = 0
        while (attempt < 2) {
            try {
                withContext(Dispatchers.IO) { DownloadSteps.download(file, this@AppComponent, url) }
                return
            } catch (e: IOException) {
                val message = e.message
                if (message != null && (message.contains("Invalid content type", ignoreCase = true) ||
                        message.contains("Downloaded file is not a valid PDF", ignoreCase = true))
                ) {
                    withContext(Dispatchers.Main) { DownloadSteps.notifyInvalid(this@AppComponent, e) }
                    return
                }
                attempt++
                Log.e("PdfDownloader", "Attempt $attempt failed: $url", e)
                if (attempt < 2) {
                    delay(2000L)
                } else {
                    withContext(Dispatchers.Main) { DownloadSteps.notifyFailure(this@AppComponent, e) }
                }
            }
        }
    }

    /**
     * Times each transformation. The first run over 50 ms turns off body collection for good and
     * logs a warning once, with durationLevel 1 below 70 ms, 2 below 100 ms and 3 otherwise. Every
     * slow run records bucketed duration and body-size statistics.
     */
    override fun processEvent(rawEvent: ApiEvent): ApiEvent? {
        val step = ProcessingStep(4, this)
        val monitor = senary as ProcessingMonitor
        val clock = monitor.clock
        val start = (clock() as Number).toLong()
        val processed = step.transform(rawEvent, monitor.collectBodies) as ApiEvent?
        val duration = (clock() as Number).toLong() - start
        val logger = monitor.logger
        logger.debug("API Processing took " + duration + "ms")
        if (duration > 50L) {
            val reporter = monitor.reporter
            if (monitor.collectBodies) {
                monitor.collectBodies = false
                logger.debug("API Processing disabling body attribute collection")
                val durationLevel = if (duration < 70L) 1 else if (duration < 100L) 2 else 3
                val attributes = mapOf(
                    "endpoint" to rawEvent.url,
                    "processDuration" to duration,
                    "requestBodySize" to (rawEvent.requestBody?.size ?: 0),
                    "responseBodySize" to (rawEvent.responseBody?.size ?: 0),
                    "durationLevel" to durationLevel
                )
                RemoteLogger.log(
                    reporter.library, LogLevel.WARN,
                    "Disabling body attributes collection due to high impact", attributes, 28
                )
            }
            val durationBucket = ProcessingMonitor.bucket(duration, 50L)
            val requestBucket = processed?.requestBodySize?.let { ProcessingMonitor.bucket(it.toLong(), 20000L) }
            val responseBucket = processed?.responseBodySize?.let { ProcessingMonitor.bucket(it.toLong(), 20000L) }
            val stats = DurationStats(duration, durationBucket, requestBucket, responseBucket)
            Telemetry.record("api_error_collection_duration", stats)
        }
        return processed
    }

    /**
     * Kinds 7, 23, 26 and all unlisted kinds expect a ConstraintLayout in primary; the kinds from
     * 19 to 25 listed here expect a RelativeLayout.
     */
    override fun getRoot(): View {
        return when (kind) {
            7 -> primary as ConstraintLayout
            19 -> primary as RelativeLayout
            20 -> primary as RelativeLayout
            21 -> primary as RelativeLayout
            22 -> primary as RelativeLayout
            23 -> primary as ConstraintLayout
            24 -> primary as RelativeLayout
            25 -> primary as RelativeLayout
            26 -> primary as ConstraintLayout
            else -> primary as ConstraintLayout
        }
    }

    /**
     * The cache is keyed by the hash of the rule list, so a configuration change rebuilds it. The
     * match is computed against the screen name at build time and is not redone for later screens
     * while the rules stay unchanged. Returns null when there are no rules.
     */
    fun resolveRuleCache(): RuleCache? {
        val remoteConfig = (secondary as ConfigurationProvider).current()
        var cache: RuleCache? = null
        val rules = remoteConfig?.projectSettings?.screenRules?.maskingRules
        if (rules != null && rules.isNotEmpty()) {
            val screenName = (tertiary as TaggedHolder).screenName()
            val hashCode = rules.hashCode()
            val cached = senary as RuleCache?
            if (cached != null) {
                if (cached.hash == hashCode) {
                    cache = cached
                }
                if (cache != null) {
                    return cache
                }
            }
            val rule = findMatchingItem(rules, screenName, RuleSelectors.ruleFilter, RuleSelectors.rulePatterns) as MaskingRule?
            cache = RuleCache()
            cache.rule = rule
            cache.hash = hashCode
            cache.entries = LinkedHashMap<Any?, Any?>()
            cache.defaults = lazy(RuleDefaults.initializer)
            senary = cache
        }
        return cache
    }

    override fun resetItems() {
        val defaults: List<Any?> = emptyList()
        synchronized(quinary as ArrayList<Any?>) {
            (quinary as ArrayList<Any?>).clear()
            (quinary as ArrayList<Any?>).addAll(defaults)
        }
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return ((primary as (Float) -> Any?).invoke(delta) as Number).toFloat()
    }

    /**
     * Batches that cannot be sent on the current connection are skipped and stay in the store. A
     * batch is removed from the store only after a successful post; a failed post is logged and
     * the batch is kept for a later pass.
     */
    fun dispatchPendingBatches() {
        val batchStore = tertiary as androidx.lifecycle.S_2
        val pending = iterator<Pair<*, *>> { BatchQueue.readAll(this, batchStore) }
        while (pending.hasNext()) {
            val entry = pending.next()
            val batchId = (entry.first as Number).toLong()
            val batch = entry.second as EncodedBatch
            val body = batch.body
            val settings = ((secondary as AppComponent).secondary as ConfigurationProvider).current()?.projectSettings
            // Data is sent over Wi-Fi only when settings exist and forbid mobile data. Without
            // settings, any non-offline connection is allowed.
            val wifiOnly = settings != null && !settings.mobileDataAllowed
            val connection = (primary as DeviceInfo).connectivity.currentType as ConnectionType
            val logger = senary as Logger
            if (wifiOnly && connection != ConnectionType.WIFI) {
                logger.debug("can't send data because connection is not on WIFI")
                continue
            }
            if (!wifiOnly && connection == ConnectionType.OFFLINE) {
                logger.debug("can't send data because mobile connection is not available")
                continue
            }
            val result = (quinary as HttpPoster).post(body, batch.target, emptyMap())
            if (result.isSuccessful()) {
                val stats = quaternary as NetworkStats
                val duration = result.durationMs
                stats.totalTime += duration
                stats.lastTime = duration
                val size = result.sizeBytes
                stats.totalSent += size
                stats.lastSize = size
                stats.requestCount += 1L
                val elapsed = SystemClock.elapsedRealtime() - stats.startTime
                val builder = StringBuilder("statistics of http post private calls:\n\trun from = ")
                    .append(elapsed).append(" ms\n\tlast request size = ").append(stats.lastSize)
                    .append(" bytes\n\ttotal sent = ").append(stats.totalSent)
                    .append(" bytes\n\ttotal time spent = ").append(stats.totalTime)
                    .append(" ms\n\taverage throughput = ")
                val totalSent = stats.totalSent
                val totalTime = stats.totalTime
                var perMinute = 0L
                // Throughput is integer division, guarded against a zero divisor. Example: 5000
                // bytes sent in 2000 ms logs 2.
                val withAverage = builder.append(if (totalTime == 0L) 0L else totalSent / totalTime)
                    .append(" KB/sec\n\tlast request throughput = ")
                val lastSize = stats.lastSize
                val lastTime = stats.lastTime
                val withLast = withAverage.append(if (lastTime == 0L) 0L else lastSize / lastTime)
                    .append(" KB/sec\n\tdata usage = ")
                // This divides milliseconds by 60, not by 60000.
                val minutes = elapsed / 60L
                val sent = stats.totalSent
                if (minutes != 0L) {
                    perMinute = sent / minutes
                }
                logger.info(
                    withLast.append(perMinute).append(" KB/min\n\ttotal number of requests = ")
                        .append(stats.requestCount).toString()
                )
                batchStore.q(batchId)
                continue
            }
            ErrorLogging.logFailure(logger, "network error, can't send batch", result.error)
        }
    }

    @Throws(JSONException::class)
    fun handleWebViewEvent(event: JSONObject) {
        val type = event.getInt("type")
        val quota = secondary as EventQuota
        if (!quota.isExhausted(type)) {
            val jsErrorType = EventType.JS_ERROR.number
            val captureState = tertiary as CaptureState
            val factory = primary as Coordinator
            val handled: Boolean
            if (type == jsErrorType) {
                handled = FeatureFlags.isEnabled(FlagSource.current, "webview_javascript_errors")
                if (handled) {
                    val data = event.getJSONObject("data")
                    val payload = WebViewEventFactory.jsError(factory, data, captureState)
                    val jsEvent = JsErrorEvent(payload)
                    if ((quaternary as Lazy<*>).value as EventBus? != null) {
                        EventBus.post(JsErrorWrapper(jsEvent))
                    }
                }
            } else if (type == EventType.CUSTOM_ERROR.number) {
                handled = FeatureFlags.isEnabled(FlagSource.current, "webview_custom_errors")
                if (handled) {
                    val data = event.getJSONObject("data")
                    val payload = WebViewEventFactory.customError(factory, data, captureState)
                    val customEvent = CustomErrorEvent(payload)
                    if ((quinary as Lazy<*>).value as EventBus? != null) {
                        EventBus.post(CustomErrorWrapper(customEvent))
                    }
                }
            } else if (type == EventType.NETWORK_REQUEST_METRIC.number) {
                val apiErrorsEnabled = FeatureFlags.isEnabled(FlagSource.current, "webview_api_errors")
                val data = event.getJSONObject("data")
                val url: String? = if (data.has("url")) {
                    val queryParams = data.optString("queryParameters")
                    val base = data.getString("url")
                    // Query parameters are added back to the URL only when the string is not
                    // empty.
                    if (queryParams.length > 0) "$base?$queryParams" else base
                } else {
                    null
                }
                val method = JsonReading.optStringOrNull(data, "method")
                val requestTime = data.optLong("requestTime", 0L)
                val responseTime = data.optLong("responseTime", 0L)
                val statusCode = data.optInt("statusCode", 0)
                val requestBody = JsonReading.optStringOrNull(data, "requestBody")?.toByteArray(Charsets.UTF_8)
                val responseBody = JsonReading.optStringOrNull(data, "responseBody")?.toByteArray(Charsets.UTF_8)
                val customRequestHeaders = JsonReading.optStringOrNull(data, "customRequestHeaders")
                val customResponseHeaders = JsonReading.optStringOrNull(data, "customResponseHeaders")
                // An API event is built only when both the method and the URL are present; the
                // request time also serves as the event's first field.
                val apiEvent: ApiEvent? = if (method != null && url != null) {
                    ApiEvent(
                        requestTime, method, url, statusCode, requestTime, responseTime,
                        requestBody, requestBody?.size, responseBody, responseBody?.size,
                        customRequestHeaders?.toByteArray(Charsets.UTF_8),
                        customResponseHeaders?.toByteArray(Charsets.UTF_8),
                        null, null, null, null, null, null, "webview",
                        null, null, null, null, null, null, null
                    )
                } else {
                    null
                }
                val module = ModuleRegistry.modules.filterIsInstance<ErrorAnalysisModule>().firstOrNull()
                if (module != null && apiErrorsEnabled) {
                    if (apiEvent != null) {
                        try {
                            val collector: ApiErrorCollector = module.d
                            val context = collector.context
                            CoroutineScope(context).launch { collector.report(apiEvent) }
                        } catch (e: Throwable) {
                            module.b.error("Exception received while sending api error", e)
                        }
                    }
                    // Counts as handled whenever the module and the flag are present, even if no
                    // event could be built.
                    handled = true
                } else {
                    (senary as Logger).warn("Unable to send API Error - Error Analysis Module is not available")
                    handled = false
                }
            } else {
                handled = false
            }
            if (handled && EventQuota.trackedTypes.contains(type)) {
                val counts = quota.counts as LinkedHashMap<Int, Int>
                val current = counts[type]
                counts[type] = (current ?: 0) + 1
            }
        }
    }

    override val lastScrolledBackward: Boolean
        get() = (senary as MutableState<Boolean>).value

    override val lastScrolledForward: Boolean
        get() = (quinary as MutableState<Boolean>).value

    override val isScrollInProgress: Boolean
        get() = (quaternary as MutableState<Boolean>).value

    fun putMetadata(key: String, value: String) {
        val map = senary as MutableMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        map[key] = value
    }

    fun isFeatureEnabled(): Boolean {
        return (secondary as ConfigurationProvider).current()?.projectSettings?.featureEnabled ?: false
    }

    fun buildOutputConfig(): SessionConfig.OutputConfig {
        // Collects every missing required field so that a single exception names them all.
        // tertiary is optional.
        var missing = if (primary as DeferrableSurface? == null) " surface" else ""
        if (secondary as List<*>? == null) {
            missing = missing + " sharedSurfaces"
        }
        if (quaternary as Int? == null) {
            missing = missing + " mirrorMode"
        }
        if (quinary as Int? == null) {
            missing = missing + " surfaceGroupId"
        }
        if (senary as DynamicRange? == null) {
            missing = missing + " dynamicRange"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return SessionConfig.OutputConfig.builder(primary as DeferrableSurface)
            .setSharedSurfaces(secondary as List<DeferrableSurface>).setPhysicalCameraId(tertiary as String?)
            .setMirrorMode(quaternary as Int).setSurfaceGroupId(quinary as Int).setDynamicRange(senary as DynamicRange)
            .build()
    }

    fun buildEventRecord(): EventRecord {
        // secondary is optional; every other field is required.
        var missing = if (primary as String? == null) " transportName" else ""
        if (tertiary as EncodedPayload? == null) {
            missing = missing + " encodedPayload"
        }
        if (quaternary as Long? == null) {
            missing = missing + " eventMillis"
        }
        if (quinary as Long? == null) {
            missing = missing + " uptimeMillis"
        }
        if (senary as Map<*, *>? == null) {
            missing = missing + " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventRecord(
            primary as String?, secondary as Int?, tertiary as EncodedPayload?,
            quaternary as Long?, quinary as Long?, senary as Map<*, *>?
        )
    }

    /**
     * Same hash-keyed caching as resolveRuleCache. When no rule matches, the result is null and
     * nothing is cached, so the lookup runs again on every call.
     */
    fun resolveBoolean(): Boolean? {
        val remoteConfig = (secondary as ConfigurationProvider).current()
        val rules = remoteConfig?.projectSettings?.screenRules?.toggleRules
        var decision: ToggleDecision?
        if (rules != null && rules.isNotEmpty()) {
            val screenName = (tertiary as TaggedHolder).screenName()
            val hashCode = rules.hashCode()
            decision = quinary as ToggleDecision?
            if (decision != null) {
                if (decision.hash != hashCode) {
                    decision = null
                }
                if (decision != null) {
                    return decision.value
                }
            }
            val rule = findMatchingItem(rules, screenName, RuleSelectors.toggleFilter, RuleSelectors.togglePatterns) as ToggleRule?
            if (rule != null) {
                decision = ToggleDecision(hashCode, rule.enabled == true)
                quinary = decision
            } else {
                decision = null
            }
        } else {
            decision = null
        }
        return decision?.value
    }

    /**
     * Replaces the surface on each call. The previous error listener is closed before the new one
     * is installed, and the surface and texture are released only when the deferrable surface's
     * termination future completes. The termination future is made non-cancellable so that release
     * cannot be skipped.
     */
    fun createSessionConfig(): SessionConfig {
        val texture = SurfaceTexture(0)
        val size = quaternary as Size
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = SessionConfig.Builder.createFrom(tertiary as UseCaseConfig<*>, size)
        // Selects template 1 for the repeating request.
        builder.setTemplateType(1)
        val deferrableSurface: DeferrableSurface = ImmediateSurface(surface)
        primary = deferrableSurface
        val termination = Futures.nonCancellationPropagating(deferrableSurface.terminationFuture)
        val release = TypedHolder(1, surface, texture)
        val executor = CameraXExecutors.directExecutor()
        Futures.addCallback(termination, release, executor)
        builder.addSurface(primary as DeferrableSurface, DynamicRangeSpec.SDR, null, -1)
        val previous = senary as SessionConfig.CloseableErrorListener?
        previous?.close()
        val errorListener = SessionConfig.CloseableErrorListener(SessionErrorHandler(5, this))
        senary = errorListener
        builder.setErrorListener(errorListener)
        return builder.build()
    }

    fun snapshotFirstSet(): ArrayList<Any?> {
        synchronized(secondary!!) {
            return ArrayList(tertiary as LinkedHashSet<Any?>)
        }
    }

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        coroutineScope {
            (tertiary as MutatorMutex).mutateWith(secondary as ScrollScope, scrollPriority, block)
        }
    }

    fun snapshotSecondSet(): ArrayList<Any?> {
        synchronized(secondary!!) {
            return ArrayList(quinary as LinkedHashSet<Any?>)
        }
    }

    override fun toString(): String {
        return when (kind) {
            4 -> {
                val sb = StringBuilder("Request{method=")
                sb.append(secondary as String)
                sb.append(", url=")
                sb.append(primary as HttpLink)
                val headers = tertiary as HeaderList
                if (headers.size != 0) {
                    sb.append(", headers=[")
                    for ((i, h) in headers.withIndex()) {
                        val header = h as Pair<*, *>
                        val name = header.first as String
                        val value = header.second as String
                        if (i > 0) sb.append(", ")
                        sb.append(name)
                        sb.append(':')
                        sb.append(value)
                    }
                    sb.append(']')
                }
                val tags = quinary as Map<*, *>
                if (tags.isNotEmpty()) {
                    sb.append(", tags=")
                    sb.append(tags)
                }
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * The lock is reentrant, so the nested snapshots can take it again, and the combined list is
     * consistent across both sets.
     */
    fun snapshotAll(): ArrayList<Any?> {
        synchronized(secondary!!) {
            val result = ArrayList<Any?>()
            result.addAll(snapshotFirstSet())
            result.addAll(snapshotSecondSet())
            return result
        }
    }

    /**
     * Maps drawable ids to tint lists. Ids not listed here, and not found in the secondary,
     * quinary or senary tables, return null.
     */
    fun resolveColorStateList(context: Context, resId: Int): ColorStateList? {
        if (resId == 2131230784) {
            return AppCompatResources.getColorStateList(context, 2131099669)
        }
        if (resId == 2131230830) {
            return AppCompatResources.getColorStateList(context, 2131099672)
        }
        if (resId == 2131230829) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val themed = ThemeUtils.getThemeAttrColorStateList(context, 2130968938)
            // A stateful theme color supplies both the disabled color and the default color;
            // otherwise the fixed attributes are used.
            if (themed != null && themed.isStateful) {
                states[0] = DISABLED_STATE_SET
                colors[0] = themed.getColorForState(states[0], 0)
                states[1] = CHECKED_STATE_SET
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968886)
                states[2] = EMPTY_STATE_SET
                colors[2] = themed.defaultColor
            } else {
                states[0] = DISABLED_STATE_SET
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968938)
                states[1] = CHECKED_STATE_SET
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968886)
                states[2] = EMPTY_STATE_SET
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130968938)
            }
            return ColorStateList(states, colors)
        }
        if (resId == 2131230772) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968884))
        }
        if (resId == 2131230766) {
            return createColorStateList(context, 0)
        }
        if (resId == 2131230771) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968882))
        }
        if (resId != 2131230825 && resId != 2131230826) {
            if (containsValue(secondary as IntArray, resId)) {
                return ThemeUtils.getThemeAttrColorStateList(context, 2130968888)
            }
            if (containsValue(quinary as IntArray, resId)) {
                return AppCompatResources.getColorStateList(context, 2131099668)
            }
            if (containsValue(senary as IntArray, resId)) {
                return AppCompatResources.getColorStateList(context, 2131099667)
            }
            if (resId == 2131230822) {
                return AppCompatResources.getColorStateList(context, 2131099670)
            }
            return null
        }
        return AppCompatResources.getColorStateList(context, 2131099671)
    }

    /**
     * Copies the tags into a fresh mutable map, so edits to the builder never touch this request.
     */
    fun newBuilder(): Request.Builder {
        val builder = Request.Builder()
        builder.url(primary as HttpLink)
        builder.method(secondary as String, quaternary as RequestPayload?)
        val tags = quinary as Map<Any?, Any?>
        for ((type, tag) in tags) {
            builder.tag(type as Class<Any?>, tag)
        }
        builder.headers(tertiary as HeaderList)
        return builder
    }
}
