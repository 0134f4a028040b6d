package app.camera

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.CameraState
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraStateRegistry
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import androidx.camera.core.impl.utils.futures.FutureCallback

import okio.Buffer as JsonStringBuilder
import okio.ByteString as JsonValueWriter
import app.cameracompat.AvailabilityListener
import app.cameracompat.AvailabilityRegistry
import app.cameracompat.CaptureHandlerHolder
import app.cameracompat.HandlerHolder
import app.cameracompat.SessionOutputConfig
import app.compat.VersionCompat
import app.core.FlowCombiner
import app.core.ViewFinder
import app.device.BuildVersionChecker
import app.diagnostics.Diagnostics
import app.diagnostics.Streams
import app.dispatch.ResponseCache
import app.encoding.FieldDescriptor
import app.executor.AvailabilityHandler
import app.factory.InstanceFactory
import app.fetch.FetchResult
import app.fetch.PairedValue
import app.fetch.ResultParser
import app.geometry.ScaleRect
import app.json.config.MaskingRulesTextMasking
import app.jsonwriter.JsonEscapeTable
import app.lockfree.CoroutineScopeHolder
import app.logging.NamedLogger
import app.masking2.TreeNode
import app.masking3.MaskingStatus
import app.mask.Mask
import app.mask.MaskFactory
import app.mask.MaskResult
import app.mask.NoTextMask
import app.mask.UnMask
import app.pair.MutablePair
import app.queue.QueueState
import app.queue.QueueStates
import app.queue.ValueQueue
import app.replay.control.ConditionalStepResolver
import app.shared.wrappers.TaggedWrapper
import app.spec.ColorSpec
import app.state.SnapshotSource
import app.storage2.FileFormat
import app.textmask.TextMaskStep
import fr.ixneria.it.widget.CustomRadioButtonComponent
import preferences.PreferenceKey2
import preferences.SettingsStore

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.annotation.Annotation
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipInputStream

/**
 * Multi-purpose holder whose behaviour depends on [type]; [primary] and [secondary]
 * hold the state used by that type.
 */
class TypedHolder(
    val type: Int,
    var primary: Any?,
    var secondary: Any?
) : FutureCallback<Void?>, ViewBinding {

    override fun onFailure(t: Throwable) {
        throw IllegalStateException(
            "Future should never fail. Did it get completed by GC?",
            t
        )
    }

    fun addAvailabilityListener(handler: AvailabilityHandler, cameraId: AccessRight) {
        val registry = secondary as AvailabilityRegistry
        var listener: AvailabilityListener?
        synchronized(registry.listeners) {
            listener = registry.listeners[cameraId]
            if (listener == null) {
                listener = AvailabilityListener(handler, cameraId)
                registry.listeners[cameraId] = listener!!
            }
        }
        val manager = primary as CameraManager
        manager.registerAvailabilityCallback(listener!!, registry.handler)
    }

    fun startBurstCapture(
        requests: ArrayList<CaptureRequest>,
        executor: Executor,
        action: CameraCaptureSession.CaptureCallback
    ): Int {
        val callback = AccountCallback(executor, action)
        val session = secondary as CaptureHandlerHolder
        val cameraSession = primary as CameraCaptureSession
        return cameraSession.captureBurst(requests, callback, session.handler)
    }

    /**
     * With a null argument, or an id that has no entry, nothing is disposed and null is passed on
     * to unregisterAvailabilityCallback.
     */
    fun removeAvailabilityListener(cameraId: CameraManager.AvailabilityCallback?) {
        var listener: AvailabilityListener? = null
        if (cameraId != null) {
            val registry = secondary as AvailabilityRegistry
            synchronized(registry.listeners) {
                listener = registry.listeners.remove(cameraId)
            }
        }
        // The listener is disposed before it is unregistered from the camera manager.
        if (listener != null) {
            listener!!.dispose()
        }
        val manager = primary as CameraManager
        manager.unregisterAvailabilityCallback(listener)
    }

    fun updatePublicState(internalCameraState: CameraInternal.State, error: CameraState.StateError?) {
        val cameraStateRegistry = primary as CameraStateRegistry
        val cameraState: CameraState = when (internalCameraState) {
            CameraInternal.State.PENDING_OPEN -> {
                // A camera that is pending open is reported as OPENING while any registered camera
                // is still CLOSING. This check only reads the registry under its lock; it does not
                // wait.
                val closingFound = cameraStateRegistry.isCameraClosing()

                // The error argument is dropped for PENDING_OPEN; both results carry a null error.
                if (closingFound) {
                    CameraState.create(CameraState.Type.OPENING, null)
                } else {
                    CameraState.create(CameraState.Type.PENDING_OPEN, null)
                }
            }
            CameraInternal.State.OPENING -> CameraState.create(CameraState.Type.OPENING, error)
            CameraInternal.State.OPEN, CameraInternal.State.CONFIGURED -> CameraState.create(CameraState.Type.OPEN, error)
            CameraInternal.State.CLOSING, CameraInternal.State.RELEASING -> CameraState.create(CameraState.Type.CLOSING, error)
            CameraInternal.State.CLOSED, CameraInternal.State.RELEASED -> CameraState.create(CameraState.Type.CLOSED, error)
            else -> throw IllegalStateException("Unknown internal camera state: $internalCameraState")
        }
        Logger.d(
            "CameraStateMachine",
            "New public camera state $cameraState from $internalCameraState and $error"
        )
        val liveData = secondary as MutableLiveData<CameraState>
        // The value is posted only when it differs from the current value. Because postValue is
        // asynchronous, a value that is still pending is not seen here, so the same state can be
        // posted twice.
        if (liveData.value != cameraState) {
            Logger.d("CameraStateMachine", "Publishing new public camera state $cameraState")
            liveData.postValue(cameraState)
        }
    }

    fun putAnnotation(annotation: Annotation) {
        if (secondary == null) {
            secondary = HashMap<Class<out Annotation>, Annotation>()
        }
        (secondary as HashMap<Class<out Annotation>, Annotation>)[annotation.annotationType()] =
            annotation
    }

    /**
     * The masking decision is made per node and then applied recursively to every child, with the
     * current node passed as the parent. Mask or UnMask results overwrite highlighted and label; a
     * NoTextMask result leaves them unchanged.
     */
    fun applyMasking(viewLight: TreeNode, parent: TreeNode) {
        val noMask = NoTextMask
        val configuration = primary as AppComponent
        var result: MaskResult
        val forceStatus = secondary as MaskingStatus

        // Nodes with only primary text go through the text chain. Nodes without any text, tag,
        // secondary text or tooltip split on selected. All other nodes take the last branch.
        if (viewLight.primaryText != null && viewLight.tag == null && viewLight.secondaryText == null && viewLight.tooltip == null) {
            var initial: MaskResult = noMask
            // Any forced status other than NONE masks the node from the start. The remote mask-all
            // settings are consulted only when nothing is decided yet.
            if (forceStatus != MaskingStatus.NONE) initial = Mask("Force")
            if (initial !is UnMask && !(initial is Mask)) {
                val settings = configuration.resolveSettings()
                // Remote text masking applies only when the settings hold text rules and
                // maskAllText is exactly true. A null value counts as false.
                val maskAllText = (settings != null && settings.primary as MaskingRulesTextMasking? != null && true == (settings.primary as MaskingRulesTextMasking?)!!.maskAllText)
                if (maskAllText) initial = Mask("AllTextRemote")
            }
            var combined = FlowCombiner.combine(initial, TextMaskStep(8, configuration, viewLight))

            val withView = FlowCombiner.combine(combined, MaskFactory(viewLight, 1))
            combined = FlowCombiner.combine(withView, MaskFactory(parent, 0))
            result = FlowCombiner.combine(combined, ConditionalStepResolver(configuration, 2))
        } else if (viewLight.tag == null && viewLight.secondaryText == null && viewLight.tooltip == null) {
            if (!viewLight.selected) {
                var initial: MaskResult = noMask
                if (forceStatus != MaskingStatus.NONE) initial = Mask("Force")
                val withView = FlowCombiner.combine(initial, MaskFactory(viewLight, 1))
                result = FlowCombiner.combine(withView, MaskFactory(parent, 0))

                // When no step in the chain reached a decision, the stored default-masking
                // preference decides, and it defaults to masking.
                if (result !is UnMask && !(result is Mask)) {
                    val settingsStore =
                        configuration.primary as SettingsStore
                    result = if (settingsStore.getBoolean(
                            PreferenceKey2.SESSION_REPLAY_DEFAULT_MASKING, true
                        )
                    ) Mask("DefaultMask") else UnMask("DefaultMask")
                }
            } else {
                var initial: MaskResult = noMask
                if (forceStatus != MaskingStatus.NONE) initial = Mask("Force")
                if (initial !is UnMask && !(initial is Mask)) {
                    val maskAllImages = configuration.resolveBoolean()
                    if (true == maskAllImages) initial = Mask("AllImageRemote")
                }
                val withView = FlowCombiner.combine(initial, MaskFactory(viewLight, 1))
                val withParent = FlowCombiner.combine(withView, MaskFactory(parent, 0))
                result = withParent

                // An explicit false for remote image masking unmasks the node. A null value falls
                // through to the stored default.
                if (result !is UnMask && !(result is Mask)) {
                    val maskAllImages = configuration.resolveBoolean()
                    if (false == maskAllImages) result = UnMask("AllImageRemote")
                }
                if (result !is UnMask && !(result is Mask)) {
                    val settingsStore =
                        configuration.primary as SettingsStore
                    result = if (settingsStore.getBoolean(
                            PreferenceKey2.SESSION_REPLAY_DEFAULT_MASKING, true
                        )
                    ) Mask("DefaultMask") else UnMask("DefaultMask")
                }
            }
        } else {
            var initial: MaskResult = noMask
            if (forceStatus != MaskingStatus.NONE) initial = Mask("Force")
            if (initial !is UnMask && !(initial is Mask)) {
                val settings = configuration.resolveSettings()
                val maskAllText = (settings != null && settings.primary as MaskingRulesTextMasking? != null && true == (settings.primary as MaskingRulesTextMasking?)!!.maskAllText)
                if (maskAllText) initial = Mask("AllTextRemote")
            }
            val withStep = FlowCombiner.combine(initial, ConditionalStepResolver(configuration, 3))
            val withView = FlowCombiner.combine(withStep, MaskFactory(viewLight, 1))
            result = FlowCombiner.combine(withView, MaskFactory(parent, 0))

            if (result !is UnMask && !(result is Mask)) {
                val settingsStore =
                    configuration.primary as SettingsStore
                result = if (settingsStore.getBoolean(
                        PreferenceKey2.SESSION_REPLAY_DEFAULT_MASKING, true
                    )
                ) Mask("DefaultMask") else UnMask("DefaultMask")
            }
        }

        // Results are compared by identity with the shared NoTextMask, which means no step made a
        // decision.
        if (result == noMask) { // noop
        } else if (result is Mask) {
            viewLight.highlighted = true
            val mask = result
            viewLight.label = mask.source
        } else if (result is UnMask) {
            viewLight.highlighted = false
            val mask = result
            viewLight.label = mask.source
        }


        for (child in viewLight.children) {
            applyMasking(child, viewLight)
        }
    }

    /**
     * Type 22 is a recycler with in and out lists, type 23 is a list node that links through
     * secondary, and type 25 holds two queues. Every other type gets a fresh rect and point.
     */
    constructor(type: Int) : this(type, null, null) {
        when (type) {
            22 -> {
                primary = TaggedWrapper(26, false)
                secondary = TaggedWrapper(26, false)
            }
            23 -> {}
            25 -> {
                primary = ValueQueue()
                secondary = ValueQueue()
            }
            else -> {
                primary = ScaleRect()
                secondary = Point()
            }
        }
    }

    constructor(scopeHolder: CoroutineScopeHolder) : this(20, scopeHolder, null)

    constructor(application: Application) : this(19, application, NamedLogger("BuildInformation"))

    constructor(preferencesStore: SettingsStore) : this(29, preferencesStore, NamedLogger("ConfigureFromDeepLink"))

    constructor(norlaVoConfiguration: AppComponent) : this(5, norlaVoConfiguration, MaskingStatus.NONE)

    constructor(context: Context) : this(4, context, BuildVersionChecker())

    constructor(value: PairedValue) : this(27, MutablePair(1), value)

    constructor(handler: AvailabilityHandler) : this(2, handler, AtomicInteger(0))

    /**
     * Responses are cached only when a cache key is given. The key itself is not stored, since the
     * cache is keyed by url.
     */
    constructor(context: Context, url: String, cacheKey: String?) : this(3, null, null) {
        val applicationContext = context.applicationContext
        primary = url
        secondary = if (cacheKey == null) null else ResponseCache(applicationContext, 4)
    }

    constructor(session: CameraCaptureSession, handlerHolder: CaptureHandlerHolder) : this(15, session, handlerHolder)

    constructor(device: CameraDevice, handlerHolder: HandlerHolder) : this(16, device, handlerHolder)

    constructor(cameraStateRegistry: CameraStateRegistry) : this(0, null, null) {
        primary = cameraStateRegistry
        val liveData = MutableLiveData<CameraState>()
        secondary = liveData
        // The initial CLOSED state is posted, not set, so value stays null until the main thread
        // has run.
        liveData.postValue(CameraState.create(CameraState.Type.CLOSED, null))
    }

    constructor(context: Context, registry: AvailabilityRegistry) :
            this(17, context.getSystemService("camera") as CameraManager?, registry)

    constructor(source: SnapshotSource) : this(18, null, null) {
        primary = source
        // The shared instance is accessed before the state object is created.
        QueueStates.instance
        secondary = QueueState()
    }

    constructor(value: String, type: Int) : this(type, null, null) {
        when (type) {
            // Type 26 looks up the extra-output-size quirk; any other type just stores the string.
            26 -> {
                primary = DeviceQuirks.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
                secondary = ColorSpec(value, 5)
            }
            else -> {
                secondary = null
                primary = value
            }
        }
    }

    override fun getRoot(): View {
        return when (type) {
            7 -> primary as RelativeLayout
            8 -> primary as LinearLayout
            9 -> primary as CustomRadioButtonComponent
            10 -> primary as ConstraintLayout
            11 -> primary as RelativeLayout
            12 -> primary as RelativeLayout
            13 -> primary as ConstraintLayout
            else -> primary as LinearLayout
        }
    }

    /**
     * Overwrites both fields of the shared pair in place and returns the paired value, which is
     * never copied.
     */
    fun storePair(first: Any?, second: Any?): Any? {
        val out = primary as MutablePair
        out.first = first
        out.second = second
        return secondary
    }

    override fun toString(): String {
        return if (type == 22) {
            "Recycler{" +
                    "in=" + primary as TaggedWrapper +
                    ", out=" + secondary as TaggedWrapper +
                    '}'
        } else if (type == 23) {
            "RecyclerWrapper{" +
                    "item=" + primary +
                    ", next=" + secondary as TypedHolder? +
                    '}'
        } else {
            super.toString()
        }
    }

    fun hasPhoneStatePermission(): Boolean {
        secondary as BuildVersionChecker
        val context: Context = primary as Context

        // From API 33 the basic phone-state permission also counts. Before API 24 the
        // network-state permission is checked in its place.
        val shouldCheckBasicPhoneState =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (shouldCheckBasicPhoneState) {
            return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
                    || hasPermission(context, Manifest.permission.READ_BASIC_PHONE_STATE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
        } else {
            return hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        }
    }

    fun buildEntry(): FieldDescriptor {
        val annotations: Map<Class<out Annotation>, Annotation> = if (secondary == null) {
            Collections.emptyMap()
        } else {
            val stored = secondary as HashMap<Class<out Annotation>, Annotation>
            // A snapshot copy is taken, so annotations added later do not change descriptors that
            // were already built.
            Collections.unmodifiableMap(HashMap<Class<out Annotation>, Annotation>(stored))
        }

        return FieldDescriptor(primary as String, annotations)
    }

    @Throws(IOException::class)
    fun fetchFromUrl(): FetchResult {
        Diagnostics.checkpoint()
        val url = this.primary as String

        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"

        try {
            connection.connect()

            // A response counts as success only when the status is exactly 200 and there is no
            // error stream. Any other 2xx status goes to the error branch.
            if (connection.errorStream == null && connection.responseCode == 200) {
                val payload = parseResponse(connection)

                Diagnostics.checkpoint()

                return payload
            } else {
                val errorBody = readErrorStream(connection)

                return FetchResult(
                    IllegalArgumentException(
                        "Unable to fetch $url. Failed with ${connection.responseCode}\n$errorBody"
                    )
                )
            }
        } catch (ex: Exception) {
            // Every exception, including I/O failures, is returned inside the result rather than
            // thrown, so callers receive failures as values.
            return FetchResult(ex)
        } finally {
            // The connection is disconnected on every path, including after an early return of a
            // parsed payload.
            connection.disconnect()
        }
    }

    @Throws(IOException::class)
    fun parseResponse(conn: HttpURLConnection): FetchResult {
        val contentType = conn.contentType
        // A missing Content-Type is treated as JSON. Only a type containing "application/zip"
        // selects the zip parser.
        val isZipContentType = (contentType ?: "application/json").contains("application/zip")

        val fileFormat = if (isZipContentType) FileFormat.ZIP else FileFormat.JSON
        val url = this.primary as String
        val cache = this.secondary as ResponseCache?

        val payloadResult: FetchResult

        if (isZipContentType) {
            Diagnostics.checkpoint()

            if (cache == null) {
                val zis = ZipInputStream(conn.inputStream)

                try {
                    payloadResult = ResultParser.parseZip(zis, null)
                } finally {
                    Streams.closeQuietly(zis)
                }
            } else {
                // With a cache, the body is first written to a cache file and then parsed from
                // that file, so the payload and the cached copy come from the same bytes.
                val file = cache.writeToCache(url, conn.inputStream, fileFormat)
                val fis = FileInputStream(file)
                val zis = ZipInputStream(fis)

                try {
                    payloadResult = ResultParser.parseZip(zis, url)
                } finally {
                    Streams.closeQuietly(zis)
                }
            }
        } else {
            Diagnostics.checkpoint()

            if (cache == null) {
                payloadResult = ResultParser.parseJson(conn.inputStream, null)
            } else {
                val file = cache.writeToCache(url, conn.inputStream, fileFormat)
                val cachedStream = FileInputStream(File(file.absolutePath))
                payloadResult = ResultParser.parseJson(cachedStream, url)
            }
        }

        // The cache file is promoted only after a payload was parsed. A failed parse leaves the
        // temporary file under its temporary name.
        if (cache != null && payloadResult.payload != null) {
            val filename = ResponseCache.fileName(url, fileFormat, true)
            val file = File(cache.getCacheDir(), filename)

            // Find the file without .temp extension
            val origFilename = file.absolutePath.replace(".temp", "")
            val origFile = File(origFilename)

            // Remove .temp
            val ret = file.renameTo(origFile)

            origFile.toString()

            Diagnostics.checkpoint()

            // A failed rename only logs a warning. The parsed payload is still returned.
            if (ret == false) {
                Diagnostics.warn("Unable to rename cache file ${file.absolutePath} to ${origFile.absolutePath}.")
            }
        }

        return payloadResult
    }

    override fun onSuccess(result: Void?) {
        (primary as Surface).release()
        (secondary as SurfaceTexture).release()
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun createCaptureSession(sessionConfig: SessionConfigurationCompat) {
        val device = primary as CameraDevice

        checkPhysicalCameraIds(device, sessionConfig)
        val configuration = sessionConfig
        // Reprocessing and high-speed sessions are rejected, since only the basic
        // createCaptureSession overload is used.
        if (configuration.inputConfiguration != null) {
            throw IllegalArgumentException("Reprocessing sessions not supported until API 23")
        }
        if (configuration.sessionType == 1) {
            throw IllegalArgumentException("High speed capture sessions not supported until API 23")
        }
        val config = SessionOutputConfig(configuration.executor, configuration.stateCallback)
        val outputs = collectOutputs(configuration.outputConfigurations)
        val h = secondary as HandlerHolder
        try {
            device.createCaptureSession(outputs, config, h.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getEmptyIdSet(): Set<Any?> {
        return Collections.emptySet()
    }


    /**
     * Extra sizes are added before the excluded sizes are removed, so an exclusion always wins
     * over an extra size. The result may be empty, which is logged but still returned.
     */
    fun filterSupportedSizes(sizes: Array<Size>, outputFormat: Int): Array<Size> {
        val supportedSizes = ArrayList<Size>(listOf<Size>(*sizes))
        val extraSupportedSizes: Array<Size>

        if (primary as ExtraSupportedOutputSizeQuirk? != null) {
            // Only PRIVATE output on this device model gets the extra sizes.
            if (outputFormat == ImageFormat.PRIVATE
                && "motorola".equals(Build.BRAND, ignoreCase = true)
                && "moto e5 play".equals(Build.MODEL, ignoreCase = true)
            ) {
                extraSupportedSizes = arrayOf<Size>(
                    Size(1440, 1080),
                    Size(960, 720)
                )
            } else {
                extraSupportedSizes = arrayOf<Size>()
            }

            if (extraSupportedSizes.isNotEmpty()) {
                supportedSizes.addAll(listOf<Size>(*extraSupportedSizes))
            }
        }

        val sizesToRemove: List<Size> = getSizesToRemove(outputFormat)
        if (!sizesToRemove.isEmpty()) {
            supportedSizes.removeAll(sizesToRemove)
        }
        if (supportedSizes.isEmpty()) {
            Logger.w(
                "OutputSizesCorrector",
                "Sizes array becomes empty after excluding problematic output sizes."
            )
        }

        return supportedSizes.toTypedArray<Size>()
    }

    /**
     * Gets list of output sizes that wither is incorrectly advertised by the camera HAL and
     * causes artifacts on other sizes or is just not working right.
     *
     * @return list of problematic output sizes.
     */
    private fun getSizesToRemove(outputFormat: Int): List<Size> {
        val colorSpec = secondary as ColorSpec
        val sizesToRemove: MutableList<Size>

        // Without the exclusion quirk nothing is removed. With the quirk on a device that is not
        // listed, a warning is logged and nothing is removed.
        if (DeviceQuirks.get(
                ExcludedSupportedSizesQuirk::class.java
            ) == null
        ) {// No excluded sizes quirk, no need to exclude the output sizes
            sizesToRemove = ArrayList<Size>()
        } else {
            val id = colorSpec.cameraId
            if ("OnePlus".equals(Build.BRAND, ignoreCase = true)
                && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)
            ) {
                sizesToRemove = ArrayList<Size>()
                // Exclusions apply only to the listed camera ids and formats; any other
                // combination yields an empty list.
                if (id == "0") {
                    when (outputFormat) {
                        ImageFormat.JPEG -> {
                            sizesToRemove.add(Size(4160, 3120))
                            sizesToRemove.add(Size(4000, 3000))
                        }
                    }
                }
            } else if ("OnePlus".equals(Build.BRAND, ignoreCase = true)
                && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)
            ) {
                sizesToRemove = ArrayList<Size>()
                if (id == "0") {
                    when (outputFormat) {
                        ImageFormat.JPEG -> {
                            sizesToRemove.add(Size(4160, 3120))
                            sizesToRemove.add(Size(4000, 3000))
                        }
                    }
                }
            } else if ("HUAWEI".equals(Build.BRAND, ignoreCase = true)
                && "HWANE".equals(Build.DEVICE, ignoreCase = true)
            ) {
                sizesToRemove = ArrayList<Size>()
                if (id == "0") {
                    when (outputFormat) {
                        ImageFormat.PRIVATE, ImageFormat.YUV_420_888 -> {
                            sizesToRemove.add(Size(720, 720))
                            sizesToRemove.add(Size(400, 400))
                        }
                    }
                }
            } else if (ExcludedSupportedSizesQuirk.isSamsungJ7PrimeApi27Above()) {
                sizesToRemove = ArrayList<Size>()

                if (id == "0") {
                    when (outputFormat) {
                        ImageFormat.PRIVATE -> {
                            sizesToRemove.add(Size(4128, 3096))
                            sizesToRemove.add(Size(4128, 2322))
                            sizesToRemove.add(Size(3088, 3088))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3264, 1836))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                        ImageFormat.YUV_420_888 -> {
                            sizesToRemove.add(Size(4128, 2322))
                            sizesToRemove.add(Size(3088, 3088))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3264, 1836))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                    }
                } else if (id == "1") {
                    when (outputFormat) {
                        ImageFormat.PRIVATE, ImageFormat.YUV_420_888 -> {
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3264, 1836))
                            sizesToRemove.add(Size(2448, 2448))
                            sizesToRemove.add(Size(1920, 1920))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                    }
                }
            } else if (ExcludedSupportedSizesQuirk.isSamsungJ7Api27Above()) {
                sizesToRemove = ArrayList<Size>()

                if (id == "0") {
                    when (outputFormat) {
                        ImageFormat.PRIVATE -> {
                            sizesToRemove.add(Size(4128, 3096))
                            sizesToRemove.add(Size(4128, 2322))
                            sizesToRemove.add(Size(3088, 3088))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3264, 1836))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                        ImageFormat.YUV_420_888 -> {
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                    }
                } else if (id == "1") {
                    when (outputFormat) {
                        ImageFormat.PRIVATE, ImageFormat.YUV_420_888 -> {
                            sizesToRemove.add(Size(2576, 1932))
                            sizesToRemove.add(Size(2560, 1440))
                            sizesToRemove.add(Size(1920, 1920))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                    }
                }
            } else if ("REDMI".equals(Build.BRAND, ignoreCase = true)
                && "joyeuse".equals(Build.DEVICE, ignoreCase = true)
            ) {
                sizesToRemove = ArrayList<Size>()
                if (id == "0") {
                    when (outputFormat) {
                        ImageFormat.JPEG -> sizesToRemove.add(Size(9280, 6944))
                    }
                }
            } else {
                Logger.w(
                    "ExcludedSupportedSizesQuirk",
                    "Cannot retrieve list of supported sizes to exclude on this device."
                )
                return Collections.emptyList()
            }
        }
        return sizesToRemove
    }

    fun startRepeatingRequest(
        request: CaptureRequest, executor: Executor, listener: CameraCaptureSession.CaptureCallback
    ): Int {
        val cameraSession = this.primary as CameraCaptureSession
        val callback = AccountCallback(executor, listener)
        val h = secondary as CaptureHandlerHolder
        val repeatingRequest = cameraSession.setRepeatingRequest(request, callback, h.handler)

        return repeatingRequest
    }

    fun getPackageName2(): String {
        val app = this.primary as Application

        return app.packageName
    }

    fun getAppLabel(): String {
        val app = this.primary as Application
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    fun getVersionName(): String {
        val currentApp = this.primary as Application
        val pInfo: PackageInfo? = getPackageInfo2(currentApp)
        // A null or empty version name is reported as "unknown".
        return (if (pInfo != null && !pInfo.versionName.isNullOrEmpty()) pInfo.versionName else "unknown") as String
    }

    fun getVersionCode(): Long {
        val currentApp = this.primary as Application
        val pInfo: PackageInfo? = getPackageInfo2(currentApp)

        if (pInfo != null) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 longVersionCode is used, which includes the major version bits.
                // Earlier versions widen the int versionCode.
                VersionCompat.requireInfo(pInfo)
                pInfo.longVersionCode
            } else {
                pInfo.versionCode.toLong()
            }
        }
        // Returns 0 when the package info cannot be read.
        return 0
    }

    fun getPackageInfo2(currentApp: Application): PackageInfo? {
        var pInfo: PackageInfo? = null

        try {
            pInfo = currentApp.packageManager.getPackageInfo(currentApp.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            (this.secondary as NamedLogger).errorWithThrowable(
                "Failed to getPackageInfo from the application",
                e
            )
        }
        return pInfo
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            val manager = this.primary as CameraManager
            return manager.getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {

            val wrap = CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
            throw wrap
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera2(
        cameraId: String,
        executor: Executor,
        listener: CameraDevice.StateCallback
    ) {
        val callback: CameraDevice.StateCallback = ClaimKind(executor, listener)
        val h = secondary as AvailabilityRegistry
        try {
            val manager: CameraManager = primary as CameraManager
            manager.openCamera(cameraId, callback, h.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    /**
     * Pushes value onto the out list, reusing a node from the in list when one is free. Both lists
     * change under this object's lock.
     */
    fun recycle(value: Any?) {
        synchronized(this) {
            val out = primary as TaggedWrapper

            var wrapper = out.value as TypedHolder?
            wrapper = if (wrapper == null) {
                TypedHolder(23)
            } else {
                out.value = wrapper.secondary

                wrapper
            }

            wrapper.primary = value

            val next = secondary as TaggedWrapper
            wrapper.secondary = next.value

            next.value = wrapper
        }
    }

    /**
     * Pops a node from the out list and creates a value only when the node has none, then moves
     * the node onto the in list. Objects therefore cycle between out and in.
     */
    fun obtainInstance(instanceCreator: InstanceFactory): Any? {
        synchronized(this) {
            val next = secondary as TaggedWrapper

            // Check for leftovers from recycling.
            var wrapper: TypedHolder?
            if (next.value == null) {
                wrapper = TypedHolder(23)
            } else {
                wrapper = next.value as TypedHolder?
                next.value = wrapper!!.secondary
            }

            var value = wrapper!!.primary
            if (value == null) {
                value = instanceCreator.create()
                wrapper.primary = value
            }

            val inWrapper = this.primary as TaggedWrapper

            wrapper.secondary = inWrapper.value
            inWrapper.value = wrapper

            return value
        }
    }

    fun computeClippedRatio(
        visibleStartX: Int, visibleStartY: Int, visibleWidth: Int,
        visibleHeight: Int, clipStartX: Int, clipStartY: Int, clipWidth: Int,
        clipHeight: Int
    ): ScaleRect {
        val state = this.primary as ScaleRect

        val visibleRect = state.rect
        // The visible rect is set as left, top, right, bottom from the start and size, then
        // clamped to the clip bounds.
        visibleRect[visibleStartX, visibleStartY, visibleStartX + visibleWidth] =
            visibleStartY + visibleHeight

        var visible = false

        val visibleLeft: Boolean
        if (visibleRect.left < clipStartX) {
            visibleRect.left = clipStartX
            visibleLeft = true
        } else {
            visibleLeft = false
        }

        val visibleTop: Boolean
        if (visibleRect.top < clipStartY) {
            visibleRect.top = clipStartY
            visibleTop = true
        } else {
            visibleTop = false
        }

        val visibleRight: Boolean
        val clipRight = clipStartX + clipWidth
        if (visibleRect.right > clipRight) {
            visibleRect.right = clipRight
            visibleRight = true

        } else {
            visibleRight = false
        }

        val visibleBottom: Boolean
        val clipBottom = clipStartY + clipHeight
        if (visibleRect.bottom > clipBottom) {
            visibleRect.bottom = clipBottom
            visibleBottom = true
        } else {
            visibleBottom = false
        }

        // The ratio is computed only when at least one edge was clamped; an unclipped rect gets 0.
        // For example, a 100x100 rect clipped to 100x50 gives 5000/10000 = 0.5.
        visible = visibleLeft || visibleTop || visibleRight || visibleBottom


        var ratio = 0F
        if (visible) {
            val visibleArea = visibleWidth * visibleHeight
            val clippedArea = visibleRect.width() * visibleRect.height()
            // Falls back to 1 when either area is empty.
            ratio = if (visibleArea != 0 && clippedArea != 0) {
                clippedArea.toFloat() / visibleArea
            } else {
                1.0F
            }
        }

        state.ratio = ratio
        return state
    }

    companion object {
        @JvmStatic
        fun collectOutputs(outputs: List<OutputConfigurationCompat>): ArrayList<Surface> {
            val surfaces = ArrayList<Surface>(outputs.size)
            for (config in outputs) {
                val surface = config.surface
                surfaces.add(surface)
            }
            return surfaces
        }

        @JvmStatic
        fun bind(view: View): TypedHolder {
            // Fails fast with the resource name when the required radio component is missing from
            // the layout.
            val component = ViewFinder.findChildViewById(view, 2131363892) as CustomRadioButtonComponent?
            if (component == null) {
                val resourceName = view.resources.getResourceName(2131363892)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return TypedHolder(14, view as LinearLayout, component)
        }

        @JvmStatic
        fun checkPhysicalCameraIds(device: CameraDevice, sessionConfig: SessionConfigurationCompat) {
            val configuration = sessionConfig
            // stateCallback must not be null; the !! throws NullPointerException otherwise.
            configuration.stateCallback!!

            val outputs = configuration.outputConfigurations
            if (outputs == null) {
                throw IllegalArgumentException("Invalid output configurations")
            }

            if (configuration.executor == null) {
                throw IllegalArgumentException("Invalid executor")
            }
            val cameraId = device.id

            for (output in outputs) {
                val physicalCameraId = output.physicalCameraId
                // Physical camera ids cannot be applied through this path, so they are logged and
                // ignored.
                if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                    Logger.w(
                        "CameraDeviceCompat", "Camera $cameraId: Camera doesn't support physicalCameraId $physicalCameraId. Ignoring."
                    )
                }
            }
        }

        @JvmStatic
        fun readErrorStream(conn: HttpURLConnection): String {
            // Reading the response code first makes the connection complete the request, so
            // errorStream is populated before it is read.
            conn.responseCode // triggers error stream fetch

            // errorStream may be null when the server sent no error body, and the reader is built
            // from it without a check.
            val br = BufferedReader(InputStreamReader(conn.errorStream))

            val responseStringBuilder = StringBuilder()

            try {
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    responseStringBuilder.appendLine(line)
                }
            } finally {
                // A failure while closing is ignored so that it does not hide an exception from
                // the read loop or discard a body that was already read.
                try {
                    br.close()
                } catch (ignored: Exception) {
                }
            }

            return responseStringBuilder.toString()
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            val check = context.applicationContext.checkCallingOrSelfPermission(permission)
            return PackageManager.PERMISSION_GRANTED == check
        }

        @JvmStatic
        fun quoteStrings(vararg vals: String): TypedHolder {
            try {
                val quotedStrings = arrayOfNulls<JsonValueWriter>(vals.size)
                val buffer = JsonStringBuilder()

                for (index in vals.indices) {
                    val s = vals[index]
                    val escapes = JsonEscapeTable.replacements

                    buffer.writeByte('"'.code)
                    var last = 0
                    val length = s.length
                    for (j in 0 until length) {
                        val c = s[j]
                        val replacement: String
                        // ASCII characters are escaped through the replacement table, where a null
                        // entry means the character is copied as is; U+2028 and U+2029 are always
                        // escaped; every other non-ASCII character is copied unchanged.
                        if (c.code < 128) {
                            replacement = escapes[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else if (c == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Unescaped characters are copied in runs between escapes rather than one
                        // at a time. For example, in a"b the run "a" is copied, then the escape
                        // for the quote, then the run "b" after the loop.
                        if (last < j) {
                            buffer.writeUtf8(s, last, j)
                        }
                        buffer.writeUtf8(replacement)
                        // The next copied run starts just after the escaped character, so the
                        // character itself is never written twice.
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(s, last, length)
                    }
                    buffer.writeByte('"'.code)

                    // Each string is written with its opening quote and then that quote is read
                    // back off, so the stored value starts at the first content character and
                    // keeps only the closing quote.
                    buffer.readByte() // Drop the first double quote.
                    quotedStrings[index] = buffer.readByteString(buffer.size)
                }

                return TypedHolder(24, vals.clone(), okio.Options.of(*quotedStrings.requireNoNulls()))
            } catch (e: IOException) {
                // The buffer is in memory, so an IOException cannot come from real I/O here.
                throw AssertionError(e) // In-memory I/O.
            }
        }
    }
}
