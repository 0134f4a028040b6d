package app.capture

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.animation.Animation
import android.widget.EditText
import androidx.camera.core.ImageCaptureException
import androidx.arch.core.util.Function
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.core.util.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.MutableTagBundle
import com.bumptech.glide.load.data.DataFetcher
import androidx.camera.core.impl.TagBundle
import callbacks.CallbackChecks
import checks.StartupCheck
import common.Variant
import dispatch.Dispatcher
import disk.DigestHolder
import disk.HeldLock
import edit.InputWatcher
import edit.WatcherEditableFactory
import events.EventSink
import eventtypes.BackgroundEvent
import jobs.Job
import keys.CacheKey
import loaders.LoadEntry
import loading.SourceLoader
import locks.LockPool
import log.TaggedLogger
import androidx.camera.core.Logger
import meta.ImageMetadata
import pipeline.CaptureError
import pipeline.CaptureNode
import pipeline.CaptureRequest
import pipeline.CaptureRequestState
import pipeline.CaptureSession
import pool.LinkedEntry
import pool.Poolable
import pooling.Pool
import pools.PoolFactory
import replay.SessionPropertiesProvider
import results.CaptureResultInfo
import runtime.ContextSwitch
import runtime.DefaultDispatchers
import screens.ScreenManager
import session.SessionContext
import sources.SourceHolder
import startup.StartupHook
import tasks.Task
import text.MetadataSpan
import text.NamedThreadFactory
import text.SpanMetadata
import text.SpanProcessor
import text.SpannableBuilder
import tracking.TrackedEvent
import upload.UploadBackend
import util.BoundedCache
import util.Checks
import util.Hex
import work.TaggedAction
import androidx.camera.core.impl.utils.Threads
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds two collaborators whose roles depend on [kind]; each constructor picks the kind.
 */
class MultiHandler : FutureCallback<Any?>, ImageReaderProxy, EventSink, SpanProcessor,
    DataFetcher.DataCallback<Any?>, Task {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(unused: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, unused: Byte) {
        this.kind = kind
        when (kind) {
            11 -> {
                val replayUuidToPathMap = HashMap<Any?, Any?>()
                this.primary = replayUuidToPathMap

                val replayUuidToStreamMap = HashMap<Any?, Any?>()
                this.secondary = replayUuidToStreamMap
            }
            14 -> {
                this.primary = LinkedEntry(null)
                this.secondary = HashMap<Any?, Any?>()
            }
            18 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = LockPool(15)
            }
            20 -> {
                this.primary = BoundedCache(1000L)
                this.secondary = PoolFactory.create(10, Variant(8))
            }
            23 -> {
                val backgroundDispatcher = DefaultDispatchers.background
                this.primary = backgroundDispatcher
                this.secondary = TaggedLogger("SessionEventProviderImpl")
            }
            else -> {
                val uploadBackend = UploadBackend()
                this.primary = uploadBackend
                this.secondary = TaggedLogger("CrashDataUploader")
            }
        }
    }

    constructor(manager: ScreenManager) {
        this.kind = 28
        this.primary = CopyOnWriteArrayList<Any?>()
        this.secondary = manager
    }

    constructor(context: Context) {
        this.kind = 19
        this.primary = context
        this.secondary = "image_manager_disk_cache"
    }

    constructor(createKind: Int) {
        this.kind = 13
        this.secondary = TaggedLogger("ThreadPool")
        // The queue is fair and bounded at 60; with one thread at most, a 61st waiting task is
        // rejected and the abort policy throws.
        val workQueue = ArrayBlockingQueue<Runnable>(60, true)
        // Any create kind other than zero keeps one core thread; kind zero runs with no core
        // thread, so its only thread ends after 30 seconds idle.
        val allowCore = createKind != 0
        val corePoolSize = if (allowCore) 1 else 0
        val maxPoolSize = 1
        val keepAliveTime = 30L
        val unit = TimeUnit.SECONDS
        val handler: ThreadPoolExecutor.AbortPolicy = when (createKind) {
            0 -> ThreadPoolExecutor.AbortPolicy()
            1 -> ThreadPoolExecutor.AbortPolicy()
            else -> ThreadPoolExecutor.AbortPolicy()
        }
        val name: String = when (createKind) {
            0 -> "cs-io"
            1 -> "cs-cpu"
            else -> "cs"
        }
        this.primary = ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            NamedThreadFactory(name, 1),
            handler
        )
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(editText: EditText) {
        this.kind = 17
        this.primary = editText

        val watcher = InputWatcher(editText)
        this.secondary = watcher

        // The watcher is attached before the editable factory is set, so it is in place for the
        // text the factory produces.
        editText.addTextChangedListener(watcher)
        // The factory is built once for all fields, with a second null check inside the lock so
        // two fields set up at once do not both create it.
        if (WatcherEditableFactory.instance == null) {
            val lock = WatcherEditableFactory.LOCK
            synchronized(lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The class may be missing; the factory then works without it.
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    constructor(animation: Animation) {
        this.kind = 27
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.kind = 27
        this.primary = null
        this.secondary = animator
    }

    constructor(node: CaptureNode) {
        this.kind = 22
        this.secondary = TaggedAction(2)
        this.primary = node
        StartupHook.run()
    }

    constructor(queue: TaskQueue) {
        this.kind = 21
        this.secondary = TaggedAction(1)
        this.primary = queue
        StartupCheck.run()
    }

    constructor(holder: SourceHolder) {
        this.kind = 5
        this.primary = holder
    }

    constructor(file: File) {
        this.kind = 0
        this.primary = file
        this.secondary = Variant(1)
    }

    constructor(setter: CallbackToFutureAdapter.Completer<Any?>) {
        this.kind = 16
        val defaultFunction = Function<Any?, Any?> { it }
        this.primary = setter
        this.secondary = defaultFunction
    }

    fun wrapImageProxy(image: ImageProxy?): WrappedImage? {
        if (image == null) {
            return null
        }
        val tagBundle: TagBundle
        // The pending request is used for one image only: its tag and first stage id form the tag
        // bundle, and the field is cleared afterwards so later images get the empty bundle.
        if ((this.secondary as CaptureRequest?) == null) {
            tagBundle = TagBundle.emptyBundle()
        } else {
            val request = this.secondary as CaptureRequest
            // The request must have at least one stage id, since index 0 is read without a check.
            val pair = Pair(request.tagBundleKey, request.stageIds.get(0))
            val emptyBundle = TagBundle.emptyBundle()
            val map = ArrayMap<String, Any?>()
            map.put(pair.first as String, pair.second)
            tagBundle = MutableTagBundle.create().apply { for ((key, value) in map) putTag(key, value) }
        }
        this.secondary = null
        return WrappedImage(
            image,
            Size(image.getWidth(), image.getHeight()),
            ImageMetadata(CaptureResultInfo(null, tagBundle, image.getInfo().getTimestamp()))
        )
    }

    override fun onFailure(throwable: Throwable) {
        // The kind picked by the constructor decides what primary and secondary hold, so each
        // branch casts them to the types it expects.
        when (this.kind) {
            1 -> {
                // A cancelled source cancels the future in secondary without interrupting; any
                // other failure completes primary with null instead of an error.
                if (throwable is CancelledException) {
                    Preconditions.checkState((this.secondary as ListenableFuture<*>).cancel(false), null)
                } else {
                    Preconditions.checkState((this.primary as CallbackToFutureAdapter.Completer<Any?>).set(null), null)
                }
            }

            2 -> {
                val isCancellation = throwable is CancelledException
                // This kind must only ever fail by cancellation; anything else is rejected here
                // before the surface result is sent.
                Preconditions.checkState(
                    isCancellation,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + throwable
                )

                // Result code 1 marks the surface as released after cancellation; onSuccess sends
                // code 0 for the same surface.
                val result = SurfaceResult(1, this.secondary as Surface)
                (this.primary as Consumer<Any?>).accept(result)
            }

            4 -> {
                Threads.checkMainThread()
                val node = this.secondary as CaptureNode
                val current = node.currentRequest
                // Only the request still current on the node is cleared; a failure for an older
                // request leaves the node alone.
                if ((this.primary as CaptureRequest?) === current) {
                    Logger.d("CaptureNode", "request aborted, id=" + node.currentRequest.requestId)
                    val requestHandler = node.requestHandler as MultiHandler?
                    if (requestHandler != null) {
                        requestHandler.secondary = null
                    }
                    node.currentRequest = null
                }
            }

            6 -> {
                val owner = this.primary as MultiHandler
                // Errors are not reported for a request already aborted, and the pending counter
                // is not released in that case either.
                if (!(owner.secondary as CaptureRequestState).aborted) {
                    val captureId = ((owner.primary as List<*>)[0] as CaptureConfig).getId()
                    val session = this.secondary as CaptureSession
                    if (throwable is ImageCaptureException) {
                        val node = session.captureNode
                        val error = CaptureError(captureId, throwable)
                        Threads.checkMainThread()
                        node.inputEdge.errorConsumer.accept(error)
                    } else {
                        val node = session.captureNode
                        // Failures that are not already capture errors are wrapped, so the error
                        // consumer always receives an ImageCaptureException.
                        val wrapped = ImageCaptureException("Failed to submit capture request", throwable)
                        val error = CaptureError(captureId, wrapped)
                        Threads.checkMainThread()
                        node.inputEdge.errorConsumer.accept(error)
                    }

                    // The pending counter is released once per request, on failure here or on
                    // success in onSuccess.
                    session.pendingCounter.release()
                }
            }

            else -> {
                (this.primary as CallbackToFutureAdapter.Completer<Any?>).setException(throwable)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (this.kind) {
            1 -> {
                Preconditions.checkState((this.primary as CallbackToFutureAdapter.Completer<Any?>).set(null), null)
            }

            2 -> {
                val surfaceResult = SurfaceResult(0, this.secondary as Surface)
                (this.primary as Consumer<Any?>).accept(surfaceResult)
            }

            4 -> {
            }

            6 -> {
                (this.secondary as CaptureSession).pendingCounter.release()
            }

            else -> {
                val setter = this.primary as CallbackToFutureAdapter.Completer<Any?>
                // A mapper that throws completes the setter with that exception instead of leaving
                // it unset.
                try {
                    setter.set((this.secondary as Function<Any?, Any?>).apply(result))
                } catch (e: Throwable) {
                    setter.setException(e)
                }
            }
        }
    }

    override fun onLoadFailed(exception: Exception) {
        val loader = this.secondary as SourceLoader
        val load = this.primary as LoadEntry
        val active = loader.activeLoad
        // A callback from a load that is no longer the active one is dropped, so a late result
        // cannot reach the listener.
        if (active != null && active === load) {
            val currentLoader = this.secondary as SourceLoader
            val currentLoad = this.primary as LoadEntry
            val listener = currentLoader.listener
            val originalKey = currentLoader.originalKey
            val fetcher = currentLoad.fetcher
            listener.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource())
        }
    }

    override fun execute() {
        (this.secondary as TaskQueue).submit(this.primary as Job)
    }

    override fun onDataReady(resourceData: Any?) {
        val loader = this.secondary as SourceLoader
        val load = this.primary as LoadEntry
        val active = loader.activeLoad
        if (active != null && active === load) {
            val currentLoader = this.secondary as SourceLoader
            val currentLoad = this.primary as LoadEntry
            val strategy = currentLoader.helper.cacheStrategy
            // Data the cache strategy accepts is stored and the job rescheduled to write it first;
            // null data or an uncacheable source is delivered directly.
            if (resourceData != null && strategy.isDataCacheable(currentLoad.fetcher.getDataSource())) {
                currentLoader.pendingData = resourceData
                currentLoader.listener.reschedule()
            } else {
                val listener = currentLoader.listener
                val sourceKey = currentLoad.sourceKey
                val fetcher = currentLoad.fetcher
                listener.onFetchReady(sourceKey, resourceData, fetcher, fetcher.getDataSource(), currentLoader.originalKey)
            }
        }
    }

    override fun handleSpan(charSequence: CharSequence, start: Int, end: Int, spanGroup: SpanMetadata): Boolean {
        // Spans with flag bit 0x4 set are skipped but still report true, so processing goes on.
        if ((spanGroup.flags and 0x4) > 0) {
            return true
        }
        // The builder is created on the first span only; text with no spans leaves the result
        // null.
        if ((this.primary as SpannableBuilder?) == null) {
            this.primary = SpannableBuilder(
                if (charSequence is Spannable) charSequence else SpannableString(charSequence)
            )
        }
        val span = MetadataSpan(spanGroup)
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        (this.primary as SpannableBuilder).setSpan(span, start, end, 33)
        return true
    }

    override fun getResult(): Any? {
        return this.primary as SpannableBuilder?
    }

    override fun acquireLatestImage(): ImageProxy? {
        val image = (this.primary as ImageReaderProxy).acquireLatestImage()
        return wrapImageProxy(image)
    }

    override fun acquireNextImage(): ImageProxy? {
        val image = (this.primary as ImageReaderProxy).acquireNextImage()
        return wrapImageProxy(image)
    }

    override fun getHeight(): Int {
        return (this.primary as ImageReaderProxy).getHeight()
    }

    override fun getWidth(): Int {
        return (this.primary as ImageReaderProxy).getWidth()
    }

    override fun getImageFormat(): Int {
        return (this.primary as ImageReaderProxy).getImageFormat()
    }

    override fun getMaxImages(): Int {
        return (this.primary as ImageReaderProxy).getMaxImages()
    }

    override fun close() {
        (this.primary as ImageReaderProxy).close()
    }

    override fun clearOnImageAvailableListener() {
        (this.primary as ImageReaderProxy).clearOnImageAvailableListener()
    }

    override fun getSurface(): Surface? {
        return (this.primary as ImageReaderProxy).getSurface()
    }

    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        // The listener is wrapped so that images reach it through this handler rather than
        // straight from the wrapped reader.
        val adapter = CallbackAdapter(3, this, listener)
        (this.primary as ImageReaderProxy).setOnImageAvailableListener(adapter, executor)
    }

    fun get(key: Poolable): Any? {
        val entries = this.secondary as HashMap<Any?, Any?>
        var entry = entries[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            entries[key] = entry
        } else {
            // An existing entry already holds an equal key, so the key passed in is returned to
            // its pool instead of being kept.
            key.offer()
        }
        // Unlink the entry and move it right after the head.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        val head = this.primary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = if (values != null) values.size else 0
        val removed: Any?
        if (size > 0) {
            size--
            removed = entry.values.removeAt(size)
        } else {
            removed = null
        }
        return removed
    }

    fun getSafeKey(key: CacheKey): String {
        var safeKey: String?
        synchronized(this.primary as BoundedCache) {
            safeKey = (this.primary as BoundedCache).get(key) as String?
        }
        if (safeKey == null) {
            safeKey = computeDigest(key)
        }
        synchronized(this.primary as BoundedCache) {
            (this.primary as BoundedCache).put(key, safeKey)
            return safeKey as String
        }
    }

    fun put(key: Poolable, value: Any?) {
        val entries = this.secondary as HashMap<Any?, Any?>
        var entry = entries[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            // A fresh entry points at itself before splicing, so prev and next are never null
            // while it is linked in.
            entry.next = entry
            entry.prev = entry
            // Link the new entry right before the head.
            val head = this.primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            // As in get, the duplicate key is returned to its pool because the map keeps the first
            // one.
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(value)
    }

    fun release(safeKey: String) {
        // The count and the map are changed under the monitor on this object, but the unlock
        // happens after leaving it, so a thread blocked on the file lock does not hold up other
        // keys.
        val writeLock = synchronized(this) {
            val found = (this.primary as HashMap<Any?, Any?>)[safeKey]
            Checks.checkNotNull("Argument must not be null", found)
            val lock = found as HeldLock
            val holders = lock.holders
            // Releasing more times than acquired fails here, before the count could go below zero.
            if (holders < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                            + ", interestedThreads: " + lock.holders
                )
            }
            lock.holders = holders - 1
            // At zero holders the entry leaves the map and goes back to the pool; the next acquire
            // for this key then gets a different lock object.
            if (lock.holders == 0) {
                val removed = (this.primary as HashMap<Any?, Any?>).remove(safeKey) as HeldLock
                // Removing the entry must return the same lock that was counted; any other object
                // means the map was changed for this key without this path.
                if (!removed.equals(lock)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock
                                + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (this.secondary as LockPool).offer(removed)
            }
            lock
        }
        writeLock.lock.unlock()
    }

    fun removeLast(): Any? {
        val head = this.primary as LinkedEntry
        var last = head.prev
        while (true) {
            // The walk runs from the tail toward the head; reaching the head means every group was
            // empty and nothing is left to return.
            val equals = last.equals(head)
            var removed: Any? = null
            if (equals) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            // A group with values gives up its last one and stays linked; only a group found empty
            // is unlinked.
            if (removed != null) {
                return removed
            }
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val entries = this.secondary as HashMap<Any?, Any?>
            // The key goes back to its pool only after its entry is unlinked and dropped from the
            // map, so a later put for an equal key makes a fresh entry.
            val key = last.key
            entries.remove(key)
            (key as Poolable).offer()
            // Read before anything else changes the links: after unlinking, this entry's own prev
            // still points at the neighbour closer to the head.
            last = last.prev
        }
    }

    suspend fun process(request: SessionContext, event: TrackedEvent): TrackedEvent {
        if (event is BackgroundEvent) {
            ContextSwitch.runOn(this.primary as Dispatcher) {
                event.attach(request)
            }
        }
        return event
    }

    @Synchronized
    fun buildPlaybackUrl(): String {
        val provider = this.secondary as SessionPropertiesProvider
        // Properties are looked up for the current time, so the link reflects the session active
        // when it is built.
        val properties = provider.propertiesAt(System.currentTimeMillis())
        val builder = Uri.parse("https://app.solraren.com/quick-playback/index.html").buildUpon()
        builder.appendQueryParameter("uu", properties.getUserUuid())
        builder.appendQueryParameter("recordingType", "cs")
        builder.appendQueryParameter("pid", properties.getProjectId().toString())
        builder.appendQueryParameter("sn", properties.getSessionNumber().toString())
        return builder.build().toString()
    }

    fun computeDigest(key: CacheKey): String {
        // The digest holder is borrowed from the pool and given back in finally, so a failing
        // updateDigest does not leak it.
        val holder = (this.secondary as Pool).acquire() as DigestHolder
        val digestText: String
        try {
            key.updateDigest(holder.messageDigest)
            val bytes = holder.messageDigest.digest()
            val buffer = Hex.BUFFER
            // The hex buffer is shared by all callers, so it is filled and turned into a String
            // under its monitor; the String copies it before the next caller writes again.
            digestText = synchronized(buffer) {
                for (index in bytes.indices) {
                    val value = bytes[index].toInt()
                    // A digest of n bytes fills positions 0 through 2n-1, so the buffer must hold
                    // at least twice the digest length.
                    val position = index * 2
                    val digits = Hex.DIGITS
                    // Each byte becomes two hex digits, high nibble first: a byte of 0xA7 fills
                    // position 2i with the digit at index 10 and 2i+1 with the digit at index 7.
                    buffer[position] = digits[(value and 0xff) ushr 4]
                    buffer[position + 1] = digits[value and 0xf]
                }
                String(buffer)
            }
        } finally {
            (this.secondary as Pool).release(holder)
        }
        return digestText
    }

    fun notifyPreviewStopped(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyPreviewStopped(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyCaptureStopped(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyCaptureStopped(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyRecordingStopped(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyRecordingStopped(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyZoomChanged(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyZoomChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyTorchChanged(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyTorchChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlashChanged(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyFlashChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFocusChanged(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyFocusChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyExposureChanged(notifyToAnalyzer: Boolean) {
        val manager = this.secondary as ScreenManager
        val context: Context = manager.host.context
        val parentScreen = manager.parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyExposureChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyAeLocked(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyAeLocked(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyAwbLocked(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyAwbLocked(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyAfLocked(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyAfLocked(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyConfigChanged(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyConfigChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyOrientationChanged(notifyToAnalyzer: Boolean) {
        val manager = this.secondary as ScreenManager
        val context: Context = manager.host.context
        val parentScreen = manager.parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyOrientationChanged(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyCameraClosed(notifyToAnalyzer: Boolean) {
        val parentScreen = (this.secondary as ScreenManager).parentScreen
        if (parentScreen != null) {
            parentScreen.getParentManager().lifecycleDispatcher.notifyCameraClosed(true)
        }

        val listeners = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (listeners.hasNext()) {
            CallbackChecks.inspect(listeners.next())
            if (notifyToAnalyzer) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    override fun toString(): String {
        when (this.kind) {
            0 -> return "OutputFileOptions{" +
                    "mFile=" + (this.primary as File?) +
                    ", mContentResolver=" + null +
                    ", mSaveCollection=" + null +
                    ", mContentValues=" + null +
                    ", mOutputStream=" + null +
                    ", mMetadata=" + (this.secondary as Variant?) +
                    '}'
            14 -> {
                val result = StringBuilder("GroupedLinkedMap( ")
                val head = this.primary as LinkedEntry
                var current = head.next
                var hasAtLeastOneItem = false
                // The list is circular, so the walk stops on returning to the head; an empty map
                // prints only the brackets.
                while (!current.equals(head)) {
                    result.append('{')
                    result.append(current.key)
                    result.append(':')
                    val values = current.values
                    result.append(if (values != null) values.size else 0)
                    result.append("}, ")
                    current = current.next
                    hasAtLeastOneItem = true
                }
                if (hasAtLeastOneItem) {
                    // The trailing comma and space after the last group are cut only when at least
                    // one group was printed.
                    result.delete(result.length - 2, result.length)
                }
                return result.append(" )").toString()
            }

            else -> return super.toString()
        }
    }
}
