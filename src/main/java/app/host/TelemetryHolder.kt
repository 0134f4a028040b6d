package app.host

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.state.BindingOwner
import bindings.CollectTask
import bindings.WeakListener
import callbacks.SizeCallback
import eventinit.EventProvider
import flows.FlowSource
import flows.ObservedFlow
import helpers.Lazies
import helpers.ViewNames
import lazyinit.ValueProvider
import listeners.RecordingListener
import logconfig.LogDefaults
import logs.Logger
import network.HttpsPolicy
import ordering.SizeComparator
import pairs.ValuePair
import payloads.PayloadMarkers
import recording.RecordingBuffer
import recordingproto.Recording
import recordingproto.RecordingBuilder
import recordingproto.RecordingPosition
import registry.Registry
import replay.ReplayEvent
import runtime.Scheduler
import runtime.TimeoutTask
import scheduling.ScheduledWork
import senderinit.SenderProvider
import sending.TelemetrySender
import setup.SetupSource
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
import java.util.Arrays
import java.util.PriorityQueue
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * One holder for several roles, chosen by kind: the views of a screen (kinds 16 to 20, in primary,
 * secondary and tertiary) and the analytics SDK's helpers. The roles that were copies of library
 * code (biometric checks, crypto objects, event-store queries, input content infos, keyframe
 * masks, night-mode location) are left to the libraries themselves.
 */
class TelemetryHolder {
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

    fun root(): View? {
        return when(kind){
            20, 16, 18 -> primary as RelativeLayout?
            else -> primary as ConstraintLayout?
        }
    }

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
