package app.result

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CaptureResult
import android.os.BaseBundle
import android.os.Build
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.impl.CameraCaptureMetaData.AeMode
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfMode
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbMode
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.TagBundle
import api.ApiCall
import api.ApiResponse
import api.ApiUtils
import api.CallAdapter
import api.Callback
import api.ExecutorCallbackCall
import api.HttpCall
import api.NodeVisitor
import bitmap.ViewBitmapProviderResult
import cameracompat.CameraManagerWrapper
import camerautil.ExifBuilder
import camerautil.MainThreadHandler
import camerautil.WhiteBalanceMode
import app.capture.CameraHelpers
import capture.CaptureOptions
import com.google.gson.JsonIOException
import compose.ComposeGraph
import config.SdkConfig
import container.SdkContainer
import converters.BodyConverter
import core.ViewNodeFactory
import defaults.PrimaryDefaults
import app.device.DeviceInfo
import diagnostics.Logger2
import discovery.DiscoveryConfig
import dispatch.CodeRunnable
import app.dispatch.DispatchRunnable
import encoding.Encoding
import exif.ExifHelper
import fallbacks.SecondaryDefaults
import app.flow2.Channel
import fonts.TypefaceResult
import app.capture.MultiHandler
import http.BomAwareReader
import http.HttpBody
import http.RawResponse
import insets.EdgeInsets
import instances.ContainerHolder
import instances.SparseDefaults
import json.GsonHelper
import json.TypeReader
import jsonstream.JsonTokenReader
import jsonstream.TokenType
import logging.CameraLog
import markup.HtmlOutputSettings
import markup.MarkupNode
import options.OptionSet
import org.json.JSONException
import org.jsoup.SerializationException
import persistence.EventMetadata
import persistence.EventStore
import persistence.MultiCallback
import persistence.PersistedEvent
import persistence.SqlFunction
import prefaccess.StoreAccessor
import preconditions.Preconditions
import predicates.ViewPredicate
import preferences.PreferencesStore
import prefvalues.StoredValue
import profiles.ProfileHelper
import providers.SettingsProvider
import render.RenderOptions
import reports.SnapshotReporter
import runnables.ValueRunnable
import runtime.CameraComponent
import runtime.EventBuilder
import runtime.ProfileSource
import runtime.RuntimeState
import runtime.SurfaceCombinations
import services.ServiceRegistry
import sources.SourceEntry
import support.RegistrarProvider
import support.TreeSerializer
import tasks.OnCompleteListener
import tasks.Task
import tasks.TaskCompletionSource
import tasktracking.PendingTasks
import app.timeseries.TimeSeriesProtoBuilder
import transport.TransportContext
import transport.TransportEvent
import vars.CVar
import viewfilters.ViewFilterSet
import app.viewstate.ExternalViewsProcessor
import app.viewstate.JsonView
import viewstate.ViewSnapshot
import java.io.IOException
import java.lang.reflect.Type
import java.nio.BufferUnderflowException
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Holds two values whose meaning depends on [kind]; each kind uses only the members that fit its values. */
class OverlayHolder : SqlFunction, BodyConverter, OnCompleteListener, CallAdapter, Callback, NodeVisitor,
    CameraCaptureResult {
    /**
     * Selects which constructor built this holder and therefore what first and second contain. The
     * members cast the slots without checking kind, so a member called on a holder of another kind
     * throws ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * First value slot. It is a var because cancelTask clears it after use.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second value slot. It is a var because trackPointers swaps in a fresh SparseArray at the end
     * of each gesture.
     */
    @JvmField
    var second: Any? = null

    /**
     * General constructor: stores both values as given under any kind number. Nothing else in the
     * file produces kind 18, the Bounds form of toString, so that form comes only from this
     * constructor or the flagged one.
     */
    constructor(kind: Int, firstValue: Any?, secondValue: Any?) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    /**
     * Maps the integer CONTROL_AWB_MODE from the CaptureResult in second onto AwbMode. For
     * example, 5 gives DAYLIGHT. A missing key or any value outside 0–8 gives UNKNOWN, and nothing
     * is logged, unlike the state getters below.
     */
    fun getAwbMode(): AwbMode {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.CONTROL_AWB_MODE)
        if (integer == null) {
            return AwbMode.UNKNOWN
        }
        return when (integer) {
            0 -> AwbMode.OFF
            1 -> AwbMode.AUTO
            2 -> AwbMode.INCANDESCENT
            3 -> AwbMode.FLUORESCENT
            4 -> AwbMode.WARM_FLUORESCENT
            5 -> AwbMode.DAYLIGHT
            6 -> AwbMode.CLOUDY_DAYLIGHT
            7 -> AwbMode.TWILIGHT
            8 -> AwbMode.SHADE
            else -> AwbMode.UNKNOWN
        }
    }

    /**
     * Expects the HttpCall in second and the Callback in first. A parse failure goes to
     * callFailure and returns early. The callback runs in its own try block, so an exception
     * thrown by onResponse is printed and never turned into an onFailure call.
     */
    fun deliverResponse(rawResponse: RawResponse) {
        val call = second as HttpCall
        val response: ApiResponse = try {
            call.parseResponse(rawResponse)
        } catch (e: Throwable) {
            // Fatal throwables are rethrown here. Any other parse error is reported to the
            // callback as a failure.
            ApiUtils.throwIfFatal(e)
            callFailure(e)
            return
        }
        try {
            (first as Callback).onResponse(call, response)
        } catch (e: Throwable) {
            ApiUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Result code 0 means success, and the typeface is delivered. Any other code is passed on
     * unchanged. Both outcomes are posted to the Executor in second, so the MultiCallback in first
     * never runs on the caller's thread.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val resultCode = result.resultCode
        val executor = second as Executor
        val callback = first as MultiCallback
        if (resultCode == 0) {
            executor.execute(ValueRunnable(18, callback, result.typeface))
        } else {
            executor.execute(CodeRunnable(resultCode, 3, callback))
        }
    }

    /**
     * Returns the TagBundle held in first for the camera-result kind.
     */
    override fun getTagBundle(): TagBundle {
        return first as TagBundle
    }

    /**
     * Loads up to loadBatchSize events stored for the TransportContext in second. It then joins
     * their metadata rows and returns the list. If the context has no id in the database, no
     * events query runs and the list stays empty.
     */
    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val defaultEncoding: Encoding = EventStore.defaultEncoding
        val store = first as EventStore
        val events = ArrayList<PersistedEvent>()
        val transportContext = second as TransportContext
        val contextId: Long? = EventStore.getTransportContextId(database, transportContext)
        if (contextId != null) {
            EventStore.tryWithCursor(
                database.query(
                    "events",
                    arrayOf(
                        "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                        "code", "inline"
                    ), "context_id = ?", arrayOf(contextId.toString()), null, null, null,
                    store.config.loadBatchSize.toString()
                ), MultiHandler(store, events, transportContext, 1)
            )
        }
        // Filled by MultiCallback(0, …), which maps each event id to its set of name/value
        // metadata entries.
        val metadata = HashMap<Long, Set<EventMetadata>>()
        // Builds the id list by hand. For example, events 4 and 9 give "event_id IN (4,9)". Commas
        // go between entries only, never after the last one.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            builder.append(events[i].id)
            if (i < events.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        EventStore.tryWithCursor(
            database.query(
                "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null,
                null, null, null
            ), MultiCallback(0, metadata)
        )
        // A ListIterator is used so that set() can replace each event in place, keeping the order
        // the events query returned.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            // Events with no metadata rows are left exactly as loaded.
            if (!metadata.containsKey(event.id)) {
                continue
            }
            val eventBuilder: EventBuilder = event.event.toBuilder()
            val id = event.id
            for (entry in metadata[id] as Set<EventMetadata>) {
                eventBuilder.addMetadata(entry.key, entry.value)
            }
            val rebuilt: TransportEvent = eventBuilder.build()
            // Replaces the entry with a new PersistedEvent that keeps the same id and context but
            // carries the rebuilt event with its metadata attached.
            iterator.set(PersistedEvent(id, event.transportContext, rebuilt))
        }
        return events
    }

    /**
     * Writes the base EXIF fields from this result first. The tags below then add capture details
     * from the CaptureResult in second. A tag whose key is missing is simply not written.
     */
    override fun populateExifData(exifBuilder: ExifBuilder) {
        val captureResult = second as CaptureResult
        ExifHelper.populateBase(this, exifBuilder)
        // A BufferUnderflowException while reading the orientation is logged and skipped, so the
        // remaining tags are still written.
        try {
            val orientation: Int? = captureResult.get(CaptureResult.JPEG_ORIENTATION)
            if (orientation != null) {
                exifBuilder.setOrientationDegrees(orientation)
            }
        } catch (e: BufferUnderflowException) {
            CameraLog.warn("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        // Converts nanoseconds to seconds. For example, 10,000,000 ns is written as "0.01".
        val exposureTime: Long? = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        val attributes = exifBuilder.attributes
        if (exposureTime != null) {
            exifBuilder.setAttribute(
                attributes, "ExposureTime",
                (exposureTime.toDouble() / TimeUnit.SECONDS.toNanos(1L)).toString()
            )
        }
        val aperture: Float? = captureResult.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            exifBuilder.setAttribute(attributes, "FNumber", aperture.toString())
        }
        // On API 24 and above, the sensitivity is multiplied by the whole-number part of boost /
        // 100. For example, a boost of 100 multiplies by 1.
        var sensitivity: Int? = captureResult.get(CaptureResult.SENSOR_SENSITIVITY)
        if (sensitivity != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                val boost: Int? = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
                if (boost != null) {
                    sensitivity = sensitivity * (boost / 100.0f).toInt()
                }
            }
            val value: Int = sensitivity
            exifBuilder.setAttribute(attributes, "SensitivityType", 3.toString())
            // The written value is capped at 65535. For example, a computed 80000 is written as
            // 65535.
            exifBuilder.setAttribute(attributes, "PhotographicSensitivity", Math.min(65535, value).toString())
        }
        val focalLength: Float? = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            // Written as a rational with denominator 1000. For example, 4.5 mm becomes
            // "4500/1000".
            exifBuilder.setAttribute(attributes, "FocalLength", (focalLength * 1000.0f).toLong().toString() + "/1000")
        }
        val awbMode: Int? = captureResult.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            val auto = WhiteBalanceMode.AUTO
            // AWB mode 0 is manual white balance; every other mode counts as auto.
            val ordinal = (if (awbMode == 0) WhiteBalanceMode.MANUAL else auto).ordinal
            // Writes "0" when the chosen mode's ordinal is 0, "1" when it is 1, and null
            // otherwise. The tag value therefore follows the declaration order of
            // WhiteBalanceMode.
            exifBuilder.setAttribute(
                attributes, "WhiteBalance",
                if (ordinal != 0) (if (ordinal != 1) null else 1.toString()) else 0.toString()
            )
        }
    }

    /**
     * Returns -1 when the sensor timestamp is missing. Callers must treat -1 as "no timestamp".
     */
    override fun getTimestamp(): Long {
        val timestamp: Long? = (second as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        if (timestamp == null) {
            return -1L
        }
        return timestamp
    }

    /**
     * Forwards the response to the callbackExecutor of the ExecutorCallbackCall in second.
     * onResponse and onFailure differ only in the payload and the number handed to
     * DispatchRunnable.
     */
    override fun onResponse(call: ApiCall?, response: ApiResponse?) {
        (second as ExecutorCallbackCall).callbackExecutor.execute(DispatchRunnable(this, first as Callback, response, 15))
    }

    /**
     * With no Executor in second, the call is returned unwrapped and its callbacks are not
     * redirected to any executor.
     */
    override fun adapt(call: HttpCall?): Any? {
        val executor = second as Executor?
        return if (executor != null) ExecutorCallbackCall(executor, call) else call
    }

    /**
     * Returns the Type stored in first.
     */
    override fun responseType(): Type {
        return first as Type
    }

    /**
     * Reuses the BomAwareReader cached on the body, creating and caching one only the first time.
     * The reader takes its lenient setting from the GsonHelper in first. Parsing must end exactly
     * at END_DOCUMENT; trailing content raises JsonIOException. The body is closed in every case,
     * including parse failures.
     */
    override fun convert(o: Any?): Any? {
        val body = o as HttpBody
        var reader: BomAwareReader? = body.reader
        if (reader == null) {
            reader = BomAwareReader(body.source(), body.charset())
            body.reader = reader
        }
        val gson = first as GsonHelper
        val jsonReader = JsonTokenReader(reader)
        jsonReader.lenient = gson.lenient
        return try {
            val result = (second as TypeReader).read(jsonReader)
            if (jsonReader.peek() != TokenType.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    /**
     * Closing tags are written for every node except text nodes. Any IOException is rethrown as
     * SerializationException so it escapes the traversal.
     */
    override fun tail(node: MarkupNode, depth: Int) {
        if (node.nodeName() != "#text") {
            try {
                node.outerHtmlTail(first as Appendable, depth, second as HtmlOutputSettings)
            } catch (e: IOException) {
                throw SerializationException(e)
            }
        }
    }

    /**
     * Removes the TaskCompletionSource in first from the pending set. This happens whatever the
     * outcome of the task.
     */
    override fun onComplete(task: Task?) {
        (second as PendingTasks).pending.remove(first as TaskCompletionSource)
    }

    /**
     * Walks the view hierarchy breadth-first, building a JsonView for each kept view. A child for
     * which the ViewPredicate in first returns true is dropped, together with its whole subtree.
     * The finished root is serialized into the snapshot.
     */
    fun buildViewTree(
        view: ViewGroup,
        cVars: Array<CVar>,
        externalViewsProcessor: ExternalViewsProcessor,
        viewBitmapProviderResult: ViewBitmapProviderResult,
        renderOptions: RenderOptions?,
        composeScreenGraphGenerator: (ViewGroup, ViewBitmapProviderResult) -> ComposeGraph,
        groupProcessor: (ViewGroup, JsonView) -> Unit
    ): ViewSnapshot {
        val snapshot = ViewSnapshot()
        snapshot.cVars = cVars
        val settings = second as SettingsProvider
        settings.get()
        val rootNode: JsonView = ViewNodeFactory.create(view, viewBitmapProviderResult, renderOptions)
        // A FIFO queue gives breadth-first order. Each pair keeps a ViewGroup together with its
        // node, so children attach to the right parent.
        val pending = LinkedList<Pair<ViewGroup, JsonView>>()
        pending.add(Pair(view, rootNode))
        while (!pending.isEmpty()) {
            val pair = pending.remove()
            val groupNode: JsonView = pair.second
            val group: ViewGroup = pair.first
            val composeGraph: ComposeGraph = composeScreenGraphGenerator(group, viewBitmapProviderResult)
            val childCount = group.childCount
            val children: List<JsonView>
            if (childCount <= 0) {
                children = emptyList()
            } else {
                val childNodes = ArrayList<JsonView>()
                for (i in 0 until childCount) {
                    val child: View = group.getChildAt(i)
                    if (!(first as ViewPredicate).test(child)) {
                        settings.get()
                        val childNode: JsonView = ViewNodeFactory.create(child, viewBitmapProviderResult, renderOptions)
                        childNodes.add(childNode)
                        // Only ViewGroups are queued. Plain views stay leaves, and each kept child
                        // is registered with the external views processor.
                        if (child is ViewGroup) {
                            pending.add(Pair(child, childNode))
                        }
                        externalViewsProcessor.registerView(child, childNode)
                    }
                }
                children = childNodes
            }
            // The children property is set only when at least one child was kept. A group whose
            // children were all filtered out keeps the node's default children value.
            if (!children.isEmpty()) {
                groupNode.children = children
            }
            // Called once per group, after its direct children are attached. At that moment those
            // children do not yet have their own children, since they are still waiting in the
            // queue.
            groupProcessor(group, groupNode)
        }
        // Serialization happens only after the queue is empty, so the tree is complete.
        snapshot.tree = TreeSerializer.serialize(rootNode)
        return snapshot
    }

    /**
     * With several pointers, the event is shifted by the raw-minus-local offset, so getX(i) and
     * getY(i) give screen coordinates. With one pointer, rawX and rawY are used directly. The
     * shift changes the caller's MotionEvent.
     */
    fun trackPointers(motionEvent: MotionEvent, eventTimeMs: Long): ArrayList<Any?> {
        val pointerCount = motionEvent.pointerCount
        var index = 0
        if (pointerCount > 1) {
            motionEvent.offsetLocation(motionEvent.rawX - motionEvent.x, motionEvent.rawY - motionEvent.y)
            val count = motionEvent.pointerCount
            for (pointerIndex in 0 until count) {
                addPointerSample(
                    motionEvent.getPointerId(pointerIndex), eventTimeMs,
                    motionEvent.getX(pointerIndex).toInt(), motionEvent.getY(pointerIndex).toInt()
                )
            }
        } else {
            addPointerSample(motionEvent.getPointerId(0), eventTimeMs, motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
        }
        val samples = ArrayList<Any?>()
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Only on these are all per-pointer
        // series returned. Every other action returns an empty list while samples keep
        // accumulating.
        if (motionEvent.actionMasked == 1 || motionEvent.actionMasked == 3) {
            val size = (second as SparseArray<*>).size()
            while (index < size) {
                samples.add((second as SparseArray<*>).valueAt(index))
                index++
            }
            // A new map is installed instead of clearing the old one, so the builders just
            // returned are not emptied and the next gesture starts fresh.
            second = SparseArray<TimeSeriesProtoBuilder>()
        }
        return samples
    }

    /**
     * Maps 0 to INACTIVE, 1 and 5 to SEARCHING, 2 to CONVERGED, 3 to LOCKED and 4 to
     * FLASH_REQUIRED. Other values are logged as errors and give UNKNOWN. A missing key gives
     * UNKNOWN without logging.
     */
    override fun getAeState(): AeState {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        if (integer == null) {
            return AeState.UNKNOWN
        }
        val state: Int = integer
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    return AeState.CONVERGED
                }
                if (state == 3) {
                    return AeState.LOCKED
                }
                if (state == 4) {
                    return AeState.FLASH_REQUIRED
                }
                if (state != 5) {
                    CameraLog.error("C2CameraCaptureResult", "Undefined ae state: $integer")
                    return AeState.UNKNOWN
                }
            }
            return AeState.SEARCHING
        }
        return AeState.INACTIVE
    }

    /**
     * Writes the opening part of the node to the Appendable in first, using the settings in
     * second. Any IOException becomes SerializationException.
     */
    override fun head(node: MarkupNode, depth: Int) {
        try {
            node.outerHtmlHead(first as Appendable, depth, second as HtmlOutputSettings)
            return
        } catch (e: IOException) {
            throw SerializationException(e)
        }
    }

    /**
     * Fetches or creates the series for this pointer id, then appends a time, x and y together.
     * The three lists therefore stay the same length, and index i in each describes one sample.
     */
    fun addPointerSample(pointerId: Int, eventTimeMs: Long, rawX: Int, rawY: Int) {
        var series = (second as SparseArray<*>).get(pointerId) as TimeSeriesProtoBuilder?
        if (series == null) {
            series = TimeSeriesProtoBuilder()
        }
        val deviceInfo = first as DeviceInfo
        // Both coordinates are scaled by the DeviceInfo in first before they are stored.
        val x = deviceInfo.scaleValue(rawX)
        val y = deviceInfo.scaleValue(rawY)
        series.timestamps.add(eventTimeMs)
        series.xPositions.add(x)
        series.yPositions.add(y)
        (second as SparseArray<TimeSeriesProtoBuilder>).put(pointerId, series)
    }

    /**
     * For each key in the second list (x, y, width and height when built by the DeviceInfo
     * constructor), a key present in the node's JSON is replaced by its scaled value. The method
     * then recurses depth-first into every child.
     */
    @Throws(JSONException::class)
    fun roundBounds(view: JsonView) {
        val json = view.json
        for (key in second as List<String>) {
            if (json.has(key)) {
                json.put(key, (first as DeviceInfo).scaleValue(json.getInt(key)))
            }
        }
        val children: Iterable<JsonView>? = view.children
        if (children != null) {
            for (child in children) {
                roundBounds(child)
            }
        }
    }

    /**
     * Appends "name=value" to the list in first. A null value appears as "null". These entries
     * make up the kind 22 toString.
     */
    fun addParam(name: String, value: Any?) {
        val entry = CameraHelpers.concat(name, "=", value.toString())
        (first as ArrayList<String>).add(entry)
    }

    /**
     * Maps 0 to INACTIVE, 1 to METERING, 2 to CONVERGED and 3 to LOCKED. Other values are logged
     * and give UNKNOWN.
     */
    override fun getAwbState(): AwbState {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        if (integer == null) {
            return AwbState.UNKNOWN
        }
        val state: Int = integer
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        CameraLog.error("C2CameraCaptureResult", "Undefined awb state: $integer")
                        return AwbState.UNKNOWN
                    }
                    return AwbState.LOCKED
                }
                return AwbState.CONVERGED
            }
            return AwbState.METERING
        }
        return AwbState.INACTIVE
    }

    /**
     * Maps 0 and 1 to NONE, 2 to READY, and 3 and 4 to FIRED. Other values are logged and give
     * UNKNOWN.
     */
    override fun getFlashState(): FlashState {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.FLASH_STATE)
        if (integer == null) {
            return FlashState.UNKNOWN
        }
        val state: Int = integer
        if (state != 0 && state != 1) {
            if (state != 2) {
                if (state != 3 && state != 4) {
                    CameraLog.error("C2CameraCaptureResult", "Undefined flash state: $integer")
                    return FlashState.UNKNOWN
                }
                return FlashState.FIRED
            }
            return FlashState.READY
        }
        return FlashState.NONE
    }

    /**
     * Reports the failure to the Callback in first for the HttpCall in second. Non-fatal
     * exceptions thrown by the callback are printed and swallowed.
     */
    fun callFailure(e: Throwable) {
        try {
            (first as Callback).onFailure(second as HttpCall, e)
        } catch (t: Throwable) {
            ApiUtils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * Posts the failure to the callbackExecutor of the ExecutorCallbackCall in second.
     */
    override fun onFailure(call: ApiCall?, t: Throwable?) {
        (second as ExecutorCallbackCall).callbackExecutor.execute(DispatchRunnable(this, first as Callback, t, 16))
    }

    /**
     * Kind 18 prints both EdgeInsets. Kind 22 prints the target's simple class name followed by
     * the addParam entries; for example, a Foo target with "a=1" and "b=2" prints "Foo{a=1, b=2}".
     * Every other kind uses the default toString.
     */
    override fun toString(): String {
        when (kind) {
            18 -> return "Bounds{lower=" + (first as EdgeInsets) + " upper=" + (second as EdgeInsets) + "}"
            22 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns the CaptureResult in second. Every camera getter above reads from it.
     */
    override fun getCaptureResult(): CaptureResult {
        return second as CaptureResult
    }

    /**
     * Sets the AtomicBoolean before cancelling the future, so any check of the flag made after the
     * cancel already sees true. cancel(true) may interrupt a run in progress. first is then
     * cleared, so a second call does nothing.
     */
    fun cancelTask() {
        val handler = first as MultiHandler?
        if (handler != null) {
            (handler.second as AtomicBoolean).set(true)
            (handler.first as ScheduledFuture<*>).cancel(true)
        }
        first = null
    }

    /**
     * Maps 0 to INACTIVE, 1 and 3 to SCANNING, 2 to PASSIVE_FOCUSED, 4 to LOCKED_FOCUSED, 5 to
     * LOCKED_NOT_FOCUSED and 6 to PASSIVE_NOT_FOCUSED. Anything else is logged and gives UNKNOWN.
     */
    override fun getAfState(): AfState {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        if (integer == null) {
            return AfState.UNKNOWN
        }
        return when (integer) {
            0 -> AfState.INACTIVE
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.error("C2CameraCaptureResult", "Undefined af state: $integer")
                AfState.UNKNOWN
            }
        }
    }

    /**
     * Reads the manifest meta-data of the service class named in the DiscoveryConfig in second.
     * Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled. A missing
     * PackageManager, missing service info or NameNotFoundException each leave the bundle null,
     * which yields an empty list.
     */
    fun loadComponentRegistrars(): ArrayList<RegistrarProvider> {
        val providers = ArrayList<RegistrarProvider>()
        val discoveryConfig = second as DiscoveryConfig
        val context = first as Context
        val serviceClass: Class<*> = discoveryConfig.serviceClass
        var bundle: BaseBundle? = null
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val registrarNames: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            registrarNames = Collections.emptyList()
        } else {
            val names = ArrayList<String>()
            registrarNames = names
            // A key counts only if its value is exactly the registrar marker and it starts with
            // the 31-character prefix. substring(31) strips that prefix; for example,
            // "com.google.firebase.components:a.b.Reg" yields "a.b.Reg".
            for (key in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    names.add(key.substring(31))
                }
            }
        }
        // One provider is made per registrar name, in the order the bundle's key set produced
        // them.
        for (name in registrarNames) {
            providers.add(RegistrarProvider(6, name))
        }
        return providers
    }

    /**
     * Maps 0 to OFF, 1 to ON, 2 to ON_AUTO_FLASH, 3 to ON_ALWAYS_FLASH and 4 to
     * ON_AUTO_FLASH_REDEYE. 5 gives ON_EXTERNAL_FLASH only on API 28 and above, where camera2
     * defines that mode, and UNKNOWN below it. Other values give UNKNOWN without logging.
     */
    fun getAeMode(): AeMode {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.CONTROL_AE_MODE)
        if (integer == null) {
            return AeMode.UNKNOWN
        }
        val mode: Int = integer
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        if (mode != 4) {
                            if (mode != 5) {
                                return AeMode.UNKNOWN
                            }
                            if (Build.VERSION.SDK_INT >= 28) {
                                return AeMode.ON_EXTERNAL_FLASH
                            }
                            return AeMode.UNKNOWN
                        }
                        return AeMode.ON_AUTO_FLASH_REDEYE
                    }
                    return AeMode.ON_ALWAYS_FLASH
                }
                return AeMode.ON_AUTO_FLASH
            }
            return AeMode.ON
        }
        return AeMode.OFF
    }

    /**
     * Maps 1 and 2 to ON_MANUAL_AUTO and 3 and 4 to ON_CONTINUOUS_AUTO. Both 0 and 5 fall through
     * to OFF. Other values are logged and give UNKNOWN.
     */
    fun getAfMode(): AfMode {
        val integer: Int? = (second as CaptureResult).get(CaptureResult.CONTROL_AF_MODE)
        if (integer == null) {
            return AfMode.UNKNOWN
        }
        val mode: Int = integer
        if (mode != 0) {
            if (mode == 1 || mode == 2) {
                return AfMode.ON_MANUAL_AUTO
            }
            if (mode == 3 || mode == 4) {
                return AfMode.ON_CONTINUOUS_AUTO
            }
            if (mode != 5) {
                CameraLog.error("C2CameraCaptureResult", "Undefined af mode: $integer")
                return AfMode.UNKNOWN
            }
        }
        return AfMode.OFF
    }

    /** Stores the two values in reverse slot order. */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, swapped: Boolean) {
        // The second argument goes to second and the third to first, the same slots the
        // three-argument constructor fills.
        this.kind = kind
        second = secondValue
        first = firstValue
    }

    /**
     * Kind 19 keeps the channel in first and a Logger2 tagged "SnapshotStatus" in second.
     */
    constructor(channel: Channel?) {
        kind = 19
        first = channel
        second = Logger2("SnapshotStatus")
    }

    /**
     * Kind 4 stores the values in the slots buildViewTree reads: the filter, cast to
     * ViewPredicate, in first and the SettingsProvider in second.
     */
    constructor(filterOutViews: ViewFilterSet, settingsProvider: SettingsProvider?) {
        kind = 4
        first = filterOutViews
        second = settingsProvider
    }

    constructor(
        context: Context,
        sdkConfig: SdkConfig?,
        captureOptions: CaptureOptions?,
        storedValue: StoredValue?,
        preferencesStore: PreferencesStore
    ) {
        // The same StoreAccessor is stored in first and passed to the SnapshotReporter in second,
        // so both share one instance. The container and runtime state come from
        // SdkContainer.holder for this context.
        kind = 26
        val primaryDefaults: PrimaryDefaults = PrimaryDefaults.DEFAULT
        val secondaryDefaults: SecondaryDefaults = SecondaryDefaults.DEFAULT
        val accessor = StoreAccessor(preferencesStore, 1)
        first = accessor
        val storeValue = StoredValue(preferencesStore, 3)
        val holder: ContainerHolder = SdkContainer.holder
        val container: SdkContainer = holder.get(context)
        val state: RuntimeState = holder.get(context).runtime.state
        val services: ServiceRegistry = container.services
        second = SnapshotReporter(storeValue, accessor, sdkConfig, captureOptions, services, state, storedValue, preferencesStore)
    }

    /**
     * Kind 22 rejects a null target before storing it, since toString dereferences second. It
     * starts with an empty parameter list for addParam.
     */
    constructor(target: Any?) {
        kind = 22
        Preconditions.checkNotNull(target)
        second = target
        first = ArrayList<String>()
    }

    /**
     * Kind 10 keeps the name in second and the source in first.
     */
    constructor(name: String?, source: SourceEntry?, options: OptionSet?) {
        kind = 10
        second = name
        first = source
    }

    /**
     * Kind 7 prepares the per-pointer SparseArray used by trackPointers. Any other kind stores the
     * x/y/width/height key list that roundBounds scales. Both keep the DeviceInfo in first.
     */
    constructor(deviceInfo: DeviceInfo, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                first = deviceInfo
                second = SparseArray<TimeSeriesProtoBuilder>()
                return
            }
            else -> {
                first = deviceInfo
                second = listOf("x", "y", "width", "height")
                return
            }
        }
    }

    /**
     * Only kind 23 fills the slots, with an empty SparseIntArray and the sparse defaults. Any
     * other kind leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                val defaults: SparseDefaults = SparseDefaults.DEFAULT
                first = SparseIntArray()
                second = defaults
                return
            }
            else -> return
        }
    }

    /**
     * Builds one SurfaceCombinations per camera id, in the set's insertion order, keyed by id in
     * first. It reuses a given CameraManagerWrapper and otherwise creates one on the main-thread
     * handler. A CameraUnavailableException from any id propagates out of the constructor.
     */
    @Throws(CameraUnavailableException::class)
    constructor(context: Context, cameraManager: Any?, cameraIds: LinkedHashSet<*>) {
        kind = 29
        val profileHelper = ProfileHelper(29)
        first = HashMap<String, SurfaceCombinations>()
        second = profileHelper
        val managerWrapper: CameraManagerWrapper =
            if (cameraManager is CameraManagerWrapper) cameraManager
            else CameraManagerWrapper.from(context, MainThreadHandler.getInstance())
        for (cameraId in cameraIds as LinkedHashSet<String>) {
            val combinations = SurfaceCombinations(context, cameraId, managerWrapper, second as ProfileSource)
            (first as HashMap<String, SurfaceCombinations>).put(cameraId, combinations)
        }
    }

    /**
     * Kind 0 copies colors and offsets into parallel arrays sized by colors. offsets must be at
     * least that long and hold Floats, and colors must hold Ints; otherwise indexing or the casts
     * throw.
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) {
        kind = 0
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = offsets[i] as Float
        }
    }

    /**
     * Two colors become stops at offsets 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 0
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three colors become stops at 0, 0.5 and 1, so the center color sits at the midpoint.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 0
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 11 accumulates HTML into the StringBuilder. A new encoder for the settings' charset is
     * installed on the settings before any head or tail call writes through them.
     */
    constructor(accum: StringBuilder, settings: HtmlOutputSettings) {
        kind = 11
        first = accum
        second = settings
        val encoder = settings.charset.newEncoder()
        settings.encoder.set(encoder)
    }

    /**
     * Kind 28 holds only the component in second. first stays null.
     */
    constructor(component: CameraComponent?) {
        kind = 28
        second = component
        first = null
    }
}
