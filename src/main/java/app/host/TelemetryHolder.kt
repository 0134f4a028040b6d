package app.host

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.SizeCallback
import eventinit.EventProvider
import helpers.ViewNames
import lazyinit.ValueProvider
import listeners.RecordingListener
import logconfig.LogDefaults
import log.Logger
import network.HttpsPolicy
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
import telemetry.TelemetryEvent
import upload.UploadPayload
import views.ViewUtil
import java.io.ByteArrayOutputStream
import java.io.IOException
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
 * masks, night-mode location, data-binding flow listeners) are left to the libraries themselves.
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
        primary = lazy(ValueProvider(24, context))
        secondary = lazy(SenderProvider(context, this, telemetrySender, 5))
        tertiary = lazy(EventProvider(10, context, telemetrySender))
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
            activity.javaClass.simpleName.replace("Activity", "", false)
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

                val priorityQueue = PriorityQueue<Pair<View, Int>>(10, compareByDescending { it.second })
                val viewGroupChildCount = viewGroup.childCount
                if (viewGroupChildCount == 0) {
                    logger.debug("View Group without children detected, returning $found")
                } else {
                    for (i in 0 until viewGroupChildCount) {
                        val child = viewGroup.getChildAt(i)
                        if (child != null && child.visibility == View.VISIBLE) {
                            val childWidthHeight =
                                Pair(child, child.height * child.width)
                            priorityQueue.add(childWidthHeight)
                        } else {
                            logger.warn("Child was null or invisible, skipping, $child")
                        }
                    }
                    val top = priorityQueue.poll()
                    biggest = if (top != null) top.first else null
                }

                if (biggest == null) {
                    logger.debug("No biggest child, returning: $found")
                    continue
                }
                if (biggest is AdapterView<*>) {
                    logger.debug("Found an AdapterView, returning as biggest: $biggest")
                } else if (biggest.javaClass.toString().contains("RecyclerView", false)) {
                    logger.debug("Found a RecyclerView, returning as biggest: $biggest")
                } else if (!biggest.javaClass.toString().contains("AndroidComposeView", false)) {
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
}
