package app.host

import android.app.Activity
import android.app.Application
import android.content.ClipDescription
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import animatable.AnimatableValue
import auth.AuthInjector
import binding.BindingRoot
import app.state.BindingOwner
import bindings.CollectTask
import bindings.WeakListener
import biometrics.Api28Biometrics
import biometrics.Api29Biometrics
import biometrics.Api30Biometrics
import biometrics.PromptState
import callbacks.SizeCallback
import encoding.PayloadEncoding
import eventinit.EventProvider
import events.EncodedPayload
import events.EventRecord
import events.TransportContext
import eventstore.EventStore
import eventstore.PersistedEvent
import eventstore.StoreFunction
import fingerprint.FingerprintHelper
import fingerprintapi.FingerprintAccess
import flows.FlowSource
import flows.ObservedFlow
import helpers.Lazies
import helpers.ViewNames
import inputcontent.ContentInfo
import lazyinit.ValueProvider
import listeners.RecordingListener
import logconfig.LogDefaults
import logs.Logger
import masks.Mask
import network.HttpsPolicy
import ordering.SizeComparator
import pairs.ValuePair
import payloads.PayloadMarkers
import priorities.PriorityMapping
import recording.RecordingBuffer
import recordingproto.Recording
import recordingproto.RecordingBuilder
import recordingproto.RecordingPosition
import registry.Registry
import replay.ReplayEvent
import runtime.EventBuilder
import runtime.Scheduler
import runtime.TimeoutTask
import scheduling.ScheduledWork
import senderinit.SenderProvider
import sending.TelemetrySender
import setup.SetupSource
import support.Authenticators
import support.KeyguardChecks
import support.ViewLookup
import tasks.Launcher
import tasks.Task
import telemetry.TelemetryEvent
import text.Replacements
import text.Searches
import upload.UploadPayload
import views.ViewUtil
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.security.Signature
import java.util.Arrays
import java.util.PriorityQueue
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class TelemetryHolder
    : StoreFunction, ContentInfo, BindingRoot {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    val kind: Int

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor (context: SetupSource?, httpsOnly: HttpsPolicy?) {
        this.kind = 7
        val androidLogger = LogDefaults.instance
        primary = context
        secondary = httpsOnly
    }

    constructor (app: RecordingPosition) {
        this.kind = 8
        primary = app
        secondary = RecordingBuffer(app)
        tertiary = LinkedHashSet<RecordingListener>()
    }

    constructor (context: Application?, androidLogger: ViewUtil) {
        this.kind = 3
        primary = context
        secondary = androidLogger
        tertiary = Logger("PathGenerator")
    }

    constructor (context: TelemetryEvent, telemetrySender: TelemetrySender) {
        this.kind = 23
        primary = Lazies.create(ValueProvider(24, context))
        secondary = Lazies.create(SenderProvider(context, this, telemetrySender, 5))
        tertiary = Lazies.create(EventProvider(10, context, telemetrySender))
    }

    constructor(kind: Int) {
        this.kind = kind

        when(kind){
            11 -> primary = Registry(26)
            25 -> {
                primary = ByteArrayOutputStream()

                val key = ByteArray(16).also { SecureRandom().nextBytes(it) }

                tertiary = SecretKeySpec(key, "AES")

                val initVector = ByteArray(16).also { SecureRandom().nextBytes(it) }

                secondary = IvParameterSpec(initVector)

            }
            else -> return
        }

    }

    constructor(previousHandlerList: List<Mask>) {
        this.kind = 6
        tertiary = previousHandlerList
        primary = ArrayList<Any?>(previousHandlerList.size)
        secondary = ArrayList<Any?>(previousHandlerList.size)
        for (i in previousHandlerList.indices) {
            (primary as ArrayList<Any?>).add(
                previousHandlerList[i]
                    .path.createAnimation()
            )
            val opacity: AnimatableValue = previousHandlerList[i].opacity
            (secondary as ArrayList<Any?>).add(
                opacity.createAnimation()
            )
        }
    }

    constructor (
        context: BindingOwner?,
        executor: ReferenceQueue<Any?>
    ) {
        this.kind = 24
        tertiary = WeakListener(context, this, executor)
    }

    constructor(callback: Runnable?) {
        this.kind = 12
        secondary = CopyOnWriteArrayList<Any?>()
        tertiary = HashMap<Any?, Any?>()
        primary = callback
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        this.kind = 0
        this.tertiary = LocationState()
        this.primary = context
        this.secondary = locationManager
    }

    constructor(scope: PromptState?) {
        this.kind = 9
        tertiary = scope
    }

    constructor(sig: Signature?) {
        this.kind = 5
        primary = sig
        secondary = null
        tertiary = null
    }

    constructor(cipher: Cipher?) {
        this.kind = 5
        secondary = cipher
        primary = null
        tertiary = null
    }

    constructor(mac: Mac?) {
        this.kind = 5
        tertiary = mac
        secondary = null
        primary = null
    }

    constructor(definition: AuthInjector) {
        this.kind = 10
        primary = definition
        val definitionFingerprint = definition.context
        secondary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Biometrics.createManager(definitionFingerprint)
        } else {
            null
        }

        tertiary = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            FingerprintHelper(definitionFingerprint, 0.toByte())
        } else {
            null
        }
    }

    constructor(retryAdapter: ScheduledWork) {
        this.kind = 13
        this.tertiary = retryAdapter
        this.secondary = AtomicBoolean(false)
        primary = (retryAdapter.scheduler as Scheduler)
            .executor
            .schedule(
                TimeoutTask(this, 0),
                2000L,
                TimeUnit.MILLISECONDS
            )
    }

    companion object {
        @JvmField
        var instance: TelemetryHolder? = null

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): TelemetryHolder {
            val root = inflater.inflate(2131558661, parent, false)

            var missingId = 2131363573
            val exampleIntAdapter: View? = ViewLookup.findChildView(root, 2131363573)
            if (exampleIntAdapter != null) {
                missingId = 2131363795
                val exampleString = ViewLookup.findChildView(root, 2131363795) as TextView?
                if (exampleString != null) {
                    return TelemetryHolder(root as RelativeLayout, exampleIntAdapter, exampleString, 18)
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun description(): ClipDescription? = secondary as ClipDescription?

    override fun apply(cursor: Any?): Any? {
        when(kind){
            1->{
                val c = cursor as Cursor
                while (c.moveToNext()) {
                    val eventId = c.getLong(0)
                    val inlinePayload = c.getInt(7) != 0
                    val builder = EventBuilder(10)

                    builder.metadata = HashMap()
                    builder.transportName = c.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.timestampMs = c.getLong(2)
                    builder.uptimeMs = c.getLong(3)

                    if (inlinePayload) {
                        val encoding = c.getString(4)
                        builder.payload = EncodedPayload(
                            if (encoding == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(
                                encoding
                            ),
                            c.getBlob(5)
                        )
                    } else {
                        val encoding = c.getString(4)
                        val payloadEncoding =
                            if (encoding == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(
                                encoding
                            )
                        val bytes: ByteArray
                        val cursor1: Cursor = (primary as EventStore).database().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(java.lang.Long.toString(eventId)),  /* groupBy= */
                            null,
                            null,
                            "sequence_num"
                        )
                        try {
                            // Converts BLOB into byte[]
                            val chunks: MutableList<ByteArray> =
                                ArrayList()
                            var size = 0
                            while (cursor1.moveToNext()) {
                                val chunk = cursor1.getBlob(0)
                                chunks.add(chunk)
                                size += chunk.size
                            }
                            bytes = ByteArray(size)
                            var offset = 0
                            for (i in chunks.indices) {
                                val chunk = chunks[i]
                                System.arraycopy(
                                    chunk,  /* srcPos= */
                                    0,
                                    bytes,
                                    offset,  /* length= */
                                    chunk.size
                                )
                                offset += chunk.size
                            }
                        } finally {
                            cursor1.close()
                        }
                        builder.payload = EncodedPayload(payloadEncoding, bytes)
                    }
                    if (!c.isNull(6)) {
                        builder.code = c.getInt(6)
                    }

                    val record = builder.build()
                    val context = tertiary as TransportContext
                    (secondary as MutableList<Any>).add(
                        PersistedEvent(eventId, context, record)
                    )
                }
                return null
            }
            else->{
                val db = cursor as SQLiteDatabase
                val store = (primary as EventStore)
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val maxSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                return if (maxSize >= config.maxStorageBytes) {
                    -1L
                } else {
                    val transportContext = secondary as TransportContext
                    var contextId: Long? = EventStore.findContextId(db, transportContext)
                    if (contextId == null) {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.backendName)
                        values.put(
                            "priority",
                            PriorityMapping.toValue(transportContext.priority)
                        )
                        values.put("next_request_ms", 0)
                        val extras = transportContext.extras
                        if (extras != null) {
                            values.put(
                                "extras",
                                Base64.encodeToString(
                                    extras,
                                    Base64.DEFAULT
                                )
                            )
                        }
                        contextId = db.insert("transport_contexts", null, values)
                    }
                    val event = tertiary as EventRecord
                    val payloadBytes = event.payload.bytes
                    val maxBlobSize = config.maxBlobBytes
                    val inline = payloadBytes.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", event.transportName)
                    values.put("timestamp_ms", event.timestampMs)
                    values.put("uptime_ms", event.uptimeMs)
                    values.put(
                        "payload_encoding",
                        event.payload.encoding.name
                    )
                    values.put("code", event.code)
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    values.put(
                        "payload",
                        if (inline) payloadBytes else ByteArray(0)
                    )
                    val newEventId = db.insert("events", null, values)
                    if (!inline) {
                        // Payloads above the blob limit are stored in numbered chunks
                        val chunkCount = Math.ceil(payloadBytes.size.toDouble() / maxBlobSize)
                            .toInt()
                        for (i in 1..chunkCount) {
                            val start =
                                (i - 1) * maxBlobSize
                            val end =
                                Math.min(i * maxBlobSize, payloadBytes.size)
                            val row = ContentValues()
                            row.put("event_id", newEventId)
                            row.put("sequence_num", i)
                            row.put("bytes",  payloadBytes.copyOfRange(start, end))
                            db.insert("event_payloads", null, row)
                        }
                    }
                    for (entry in event.metadata.entries) {
                        val row = ContentValues()
                        row.put("event_id", newEventId)
                        row.put("name", entry.key as String?)
                        row.put("value", entry.value as String?)
                        db.insert("event_metadata", null, row)
                    }
                    newEventId
                }}
        }
    }

    override fun root(): View? {
        return when(kind){
            20, 16, 18 -> primary as RelativeLayout?
            else -> primary as ConstraintLayout?
        }
    }

    override fun inputContentInfo(): Any? = null

    override fun contentUri(): Uri? = primary as Uri?

    override fun requestPermission() {
        return
    }

    override fun linkUri(): Uri? = tertiary as Uri?

    fun buildPath(activity: Activity?, title: String): String {
        val path = Uri.parse("app-and://" + (primary as Application).packageName)

        val activityName = if (activity != null) {
            Replacements.replace(
                activity.javaClass.simpleName,
                false, "Activity", ""
            )
        } else {
            "WebView"
        }

        var largestView: View? = if (activity != null) {
            activity.findViewById<View>(android.R.id.content) as ViewGroup?
        } else {
            null
        }

        val builder = path.buildUpon()
        builder.appendPath(activityName)

        if (largestView != null) {
            val viewUtil = secondary as ViewUtil
            val queue = ArrayBlockingQueue<View>(1)
            queue.add(largestView)
            val logger = viewUtil.logger
            logger.debug("Finding the biggest segment in $largestView")
            // Walks down through the largest visible child until a list, a compose host
            // or a group whose biggest child is a plain view is reached
            var found: View? = null
            while (found == null && queue.isNotEmpty()) {
                val viewGroup: ViewGroup = queue.poll()!! as ViewGroup
                found = viewGroup
                var biggest: View? = null

                val priorityQueue = PriorityQueue<ValuePair>(10, SizeComparator(0))
                val viewGroupChildCount = viewGroup.childCount
                if (viewGroupChildCount == 0) {
                    logger.debug("View Group without children detected, returning $found")
                } else {
                    for (i in 0 until viewGroupChildCount) {
                        val child = viewGroup.getChildAt(i)
                        if (child != null && child.visibility == View.VISIBLE) {
                            val childWidthHeight =
                                ValuePair(child, child.height * child.width)
                            priorityQueue.add(childWidthHeight)
                        } else {
                            logger.warn("Child was null or invisible, skipping, $child")
                        }
                    }
                    val top = priorityQueue.poll()
                    biggest = if (top != null) top.first as View? else null
                }

                if (biggest == null) {
                    logger.debug("No biggest child, returning: $found")
                    continue
                }
                if (biggest is AdapterView<*>) {
                    logger.debug("Found an AdapterView, returning as biggest: $biggest")
                } else if (Searches.contains(biggest.javaClass.toString(), "RecyclerView", false)) {
                    logger.debug("Found a RecyclerView, returning as biggest: $biggest")
                } else if (!Searches.contains(biggest.javaClass.toString(), "AndroidComposeView", false)) {
                    if (biggest is ViewGroup) {
                        logger.debug("Adding child for processing: $biggest")
                        queue.add(biggest)
                        found = null
                        continue
                    }
                    logger.debug("Found biggest child, returning parent: $found")
                    continue
                } else {
                    logger.debug("Found an AndroidComposeView, returning as biggest: $biggest")
                }
                found = biggest
            }
            if (found != null) {
                largestView = found
            }
            val typeAndId =
                ViewNames.resourceEntryName(largestView, "id_" + largestView.javaClass.simpleName)
            builder.appendPath(typeAndId)
        }

        if (title.isNotEmpty()) {
            builder.appendQueryParameter("title", title)
        }

        val completePath = builder.toString()
        (tertiary as Logger).debug("Complete Path: $completePath")

        return completePath
    }

    @Synchronized fun buildUpload(backendName: String?): UploadPayload {
        val buffer = secondary as RecordingBuffer
        val bytes = ((buffer.builder as RecordingBuilder).build() as Recording).toByteArray()
        val output = buffer.output as ByteArrayOutputStream
        val compressed = GZIPOutputStream(output).use { stream ->
            stream.write(bytes)
            stream.close()
            output.toByteArray()
        }
        val payload = UploadPayload(backendName, compressed)
        (buffer.output as ByteArrayOutputStream).reset()
        return payload
    }

    @Synchronized fun reset() {
        secondary = RecordingBuffer(primary as RecordingPosition)
        for (q in tertiary as LinkedHashSet<RecordingListener>) {
            q.onReset()
        }
    }

    @Synchronized fun record(list: List<ReplayEvent>) {
        list.forEach {
            val buffer = secondary as RecordingBuffer
            val proto = it.toProto()
            val builder = buffer.builder as RecordingBuilder
            builder.copyOnWrite()
            Recording.addEvent(builder.instance as Recording, proto)
            buffer.size += proto.toByteArray().size
            (tertiary as LinkedHashSet<RecordingListener>).forEach { q ->
                q.onEvent(it)
            }
        }
    }

    @Synchronized fun addListener(q: RecordingListener) {
        (tertiary as LinkedHashSet<RecordingListener>).add(q)
    }

    /**
     * Restarts collecting [data] in the scope of the held lifecycle owner, if it is still alive.
     */
    fun startCollection(data: ObservedFlow?) {
        val reference = primary as WeakReference<LifecycleOwner>?
        if (reference != null) {
            val owner = reference.get()
            if (owner != null && data != null) {
                (secondary as Task?)?.cancel(null)
                secondary = Launcher.launch(
                    owner.lifecycleScope,
                    null,
                    null,
                    CollectTask(owner, data, this, null),
                    3
                )
            }
        }
    }

    fun canAuthenticate(): Int {
        val sdk = Build.VERSION.SDK_INT
        var status = BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        if (sdk >= Build.VERSION_CODES.R) {
            val biometricManager =
                secondary as BiometricManager?
            if (biometricManager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
            }
            return Api30Biometrics.canAuthenticate(biometricManager, 255)
        }

        if (!Authenticators.isSupportedCombination(255)) {
            status = -2
        } else {
            val definition = primary as AuthInjector
            if (KeyguardChecks.keyguardManager(definition.context) != null) {
                val credentialAllowed = Authenticators.isDeviceCredentialAllowed(255)
                val context = definition.context
                if (credentialAllowed) {
                    return if (KeyguardChecks.isDeviceSecured(context)) {
                        BiometricManager.BIOMETRIC_SUCCESS
                    } else {
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                    }
                }
                if (sdk == Build.VERSION_CODES.Q) {
                    val biometricManager =
                        secondary as BiometricManager?
                    if (biometricManager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                    } else {
                        status = Api29Biometrics.canAuthenticate(biometricManager)
                    }
                    return status
                }
                if (sdk != Build.VERSION_CODES.P) {
                    return canAuthenticateWithFingerprint()
                }
                if (sdk >= Build.VERSION_CODES.M && context != null && context.packageManager != null
                    && Api28Biometrics.hasFingerprint(context.packageManager)
                ) {
                    return if (!KeyguardChecks.isDeviceSecured(definition.context)) {
                        canAuthenticateWithFingerprint()
                    } else if (canAuthenticateWithFingerprint() != 0) {
                        -1
                    } else {
                        BiometricManager.BIOMETRIC_SUCCESS
                    }
                }
            }
            status = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        }
        return status
    }

    fun canAuthenticateWithFingerprint(): Int {
        val manager =
            tertiary as FingerprintHelper?
        if (manager == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        }

        val n = Build.VERSION.SDK_INT
        if (n >= Build.VERSION_CODES.M) {
            val context = manager.context
            val fingerprintManager = FingerprintAccess.fingerprintManager(context)
            if (fingerprintManager != null && FingerprintAccess.isHardwareDetected(fingerprintManager)) {
                if (n >= Build.VERSION_CODES.M) {
                    val enrolledManager = FingerprintAccess.fingerprintManager(context)
                    if (enrolledManager != null && FingerprintAccess.hasEnrolledFingerprints(enrolledManager)) {
                        return BiometricManager.BIOMETRIC_SUCCESS
                    }
                }
                return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            }
        }
        return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun encrypt(inputData: ByteArray?): ByteArray? {
        if(inputData != null) {
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE,
                (tertiary as SecretKeySpec?), (secondary as IvParameterSpec?)
            )
            return cipher.doFinal(inputData)
        }else{
            return null
        }
    }

    fun processPayload(
        previousSignedChallenge: ByteArray?,
        isInMemoryFile: Boolean,
        index: Int?,
        payload: Long?,
        errorCallback: SizeCallback?
    ): ByteArray? {
        if (previousSignedChallenge == null) {
            return null
        }

        // Payloads above the size limit, or already replaced ones, are swapped for the
        // marker and reported to the callback
        if ((payload != null && previousSignedChallenge.size > payload)
            || Arrays.equals(previousSignedChallenge, PayloadMarkers.omitted)
        ) {
            errorCallback?.invoke(index ?: previousSignedChallenge.size)
            return PayloadMarkers.omitted
        }

        var data: ByteArray? = previousSignedChallenge
        if (isInMemoryFile) {
            val bos = primary as ByteArrayOutputStream

            try {
                data = GZIPOutputStream(bos).use {
                    it.write(previousSignedChallenge)
                    it.close()
                    bos.toByteArray()
                }
            } catch (e: IOException) {
                Logger("NetworkEventCompressor").warn("Error while gzipping api error details : $e")
                data = null
            } finally {
                bos.reset()
            }
        }

        return encrypt(data)
    }

    fun stopCollection(flowSource: Any?) {
        val source = flowSource as FlowSource?
        (secondary as Task?)?.cancel(null)
        secondary = null
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        if ((primary as WeakReference<LifecycleOwner>?)?.get() === owner) return
        (secondary as Task?)?.cancel(null)
        if (owner == null) {
            primary = null
            return
        }
        primary = WeakReference(owner)

        val source = (tertiary as WeakListener).target as FlowSource?
        if (source != null) {
            val dataSelector = source as ObservedFlow
            (secondary as Task?)?.cancel(null)
            secondary = Launcher.launch(
                owner.lifecycleScope,
                null,
                null,
                CollectTask(owner, dataSelector, this, null),
                3
            )
        }

    }

}
