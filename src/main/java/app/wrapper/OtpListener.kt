/*
 * Implements many unrelated single-method interfaces on one object, and each method casts the
 * shared delegate to the type it needs before working on it. A caller must therefore use a method
 * only on an instance whose delegate has that type, or a ClassCastException follows. Only
 * construct, build(fetcher), onSuccess and the kind-taking constructor branch on kind, and the
 * other methods ignore it. Most constructors either take the delegate directly or derive it from
 * their argument, and the typed ones fix kind themselves. The stream helpers read, getUInt8,
 * getUInt16 and skip all pull from the same delegate InputStream, so calls to them consume it in
 * order.
 */
package app.wrapper

import android.content.ContentResolver
import android.content.res.AssetManager
import android.media.Image
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.drawerlayout.widget.DrawerLayout
import app.accessibility.ViewCommand
import app.arch.Mapper
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.cache2.LockedCounter
import app.core.Check
import app.collection.LongBuffer
import app.collection.internal.CollectionErrors
import app.loader.Callback
import app.common.PendingRecording
import app.common.RotationMonitor
import app.common.TextWatcherAdapter
import concurrent.ListenableFuture
import app.config.Manager
import app.coordonnees.IbanConfirmFragment
import app.engine.DecodeJob
import app.engine.DiskCacheProvider
import app.engine.JobFactory
import app.factorypool.PoolFactory
import app.futures.AsyncFunction
import app.futures.FutureCallback
import app.futures.Futures
import app.imageheader.Reader
import app.imageload.Encoder
import app.imageload.Options
import com.google.gson.internal.ObjectConstructor
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import app.loading.Loader
import app.otp.OtpEventListener
import app.pools.ObjectPool
import com.google.gson.internal.reflect.ReflectionHelper
import tasks.OnFailureListener
import tasks.OnSuccessListener
import app.tasks.TaskSource
import app.tools.QuirkHost
import util.ViewUtils
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.google.gson.JsonIOException
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation

/**
 * Shared implementation of several small callbacks: [kind] selects the behaviour
 * and [delegate] holds the object it works on.
 */
class OtpListener : FutureCallback, ObjectConstructor<Any?>, ViewCommand, PoolFactory, AsyncFunction, ModelLoaderFactory<Uri, InputStream>,
    AssetUriLoader.AssetFetcherFactory<InputStream>, Encoder, UriLoader.LocalUriFetcherFactory<InputStream>, OtpEventListener, Reader, OnFailureListener, OnSuccessListener {
    /**
     * Fixed at construction, and the typed constructors set it themselves to 0, 8, 10, 14 or 26
     * instead of taking it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Null after the (kind, flag) constructor, so it must be assigned before any method that casts
     * it is called.
     */
    @JvmField
    var delegate: Any? = null

    /** The click listener a profile card handler (kind 24) passes on. */
    @JvmField
    var listener: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * A failed future closes the pending recording held as delegate, and the throwable itself is
     * not inspected.
     */
    override fun onFailure(t: Throwable) {
        (delegate as PendingRecording).close()
    }

    /**
     * Re-evaluates submit enablement first, then returns focus to the OTP text field.
     */
    override fun onInteraction() {
        val ibanConfirmFragment = delegate as IbanConfirmFragment
        ibanConfirmFragment.updateSubmitEnabled()
        ibanConfirmFragment.otpView.getOtpTextView().requestFocus()
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        // Kind 4 builds an empty EnumSet from a generic type such as EnumSet<Color>, and any other
        // kind reflectively calls the stored no-argument constructor.
        when (kind) {
            4 -> {
                val type = delegate as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                // Only the first type argument is used, and it must be a plain Class, so a
                // wildcard or nested generic argument is rejected with the same message.
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
            else -> {
                val declaredConstructor = delegate as Constructor<*>
                try {
                    return declaredConstructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(declaredConstructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The reflective wrapper is unwrapped, so callers see as the cause what the
                    // constructor itself threw.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(declaredConstructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Kind 18 reads assets using this object as fetcher factory, and kind 19 hands off to the data
     * URL stream factory. Any other kind builds a UriLoader that calls back into build(uri), which
     * needs a ContentResolver delegate.
     */
    override fun build(fetcher: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        return when (kind) {
            18 -> AssetUriLoader(delegate as AssetManager, this)
            19 -> (delegate as DataUrlLoader.StreamFactory<Uri>).build(fetcher)
            else -> UriLoader(this)
        }
    }

    override fun teardown() {
    }

    override fun build(uri: Uri): DataFetcher<InputStream> {
        return StreamLocalUriFetcher(delegate as ContentResolver, uri)
    }

    /**
     * The mapper runs synchronously and its result is wrapped in an already completed future, so
     * an exception from the mapper is thrown here rather than carried by the future.
     */
    override fun apply(input: Any?): ListenableFuture {
        return Futures.immediateFuture((delegate as Mapper).apply(input))
    }

    /**
     * The awaiting coroutine resumes by throwing an IllegalStateException that carries this
     * message.
     */
    fun onError(error: String) {
        @Suppress("UNCHECKED_CAST")
        (delegate as Continuation<Any?>).resumeWith(Result.failure(IllegalStateException(error)))
    }

    override fun onSuccess(result: Any?) {
        // Kind 2 ignores success. Every other kind releases one count of the delegate latch, as
        // releaseLatch and onFailure(Exception) also do.
        when (kind) {
            2 -> return
            else -> {
                (delegate as CountDownLatch).countDown()
                return
            }
        }
    }

    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val inputStream = data as InputStream
        val bufferPool = delegate as ArrayPool
        // Borrows a 64 KiB buffer from the pool, and the finally block returns it whether copying
        // succeeds or fails.
        val buffer = bufferPool.get(65536, ByteArray::class.java) as ByteArray
        var result = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            // Closing inside the try means a failure on close counts as a failure, so result
            // becomes true only after the whole stream is copied and closed.
            outputStream.close()
            result = true
        } catch (e: IOException) {
            // Errors are only logged, and only when debug logging is enabled for this tag, so the
            // caller learns of failure solely through the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The stream is closed again in every case so that an early IOException doesn't leave
            // it open; closing an already closed FileOutputStream has no effect, and any error
            // here is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            bufferPool.put(buffer)
        }
        return result
    }

    /**
     * Completing the OTP only re-evaluates whether submitting is allowed, and unlike onInteraction
     * it does not move focus.
     */
    override fun onOtpComplete(otp: String) {
        (delegate as IbanConfirmFragment).updateSubmitEnabled()
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        // A single read may return fewer bytes than asked, so reading repeats until byteCount
        // bytes are in the buffer or the stream ends. Asking for 10 when the stream yields 4 and
        // then ends returns 4. EOFException is thrown only when the stream ends before any byte
        // arrives, and a byteCount of 0 returns 0 without reading.
        var total = 0
        var read = 0
        while (total < byteCount) {
            read = (delegate as InputStream).read(buffer, total, byteCount - total)
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw EOFException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // InputStream.read returns 0 to 255, or -1 at end, so the value fits a Short without sign
        // trouble, and the end of the stream becomes an EOFException instead of a sentinel.
        val read = (delegate as InputStream).read()
        if (read == -1) {
            throw EOFException()
        }
        return read.toShort()
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(manager, path)
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian: the left call runs first, so its byte is the high one, and bytes 0x01 then
        // 0x02 give 258.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun perform(view: View): Boolean {
        val drawerLayout = delegate as DrawerLayout
        // Only an open drawer whose lock mode is not 2 is closed, and false tells the caller
        // nothing was done.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view)
            return true
        }
        return false
    }


    /**
     * The delegate's target must be a TaskSource, which is completed with a null result.
     */
    fun completeTask() {
        ((delegate as Callback).target as TaskSource).setResult(null)
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Passes the plane's buffer straight through, so the delegate must be an Image.Plane, as it
     * must for the pixel and row stride accessors.
     */
    fun getBuffer(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    /**
     * Each call builds a new DecodeJob that shares the factory's disk cache provider and object
     * pool.
     */
    override fun create(): Any {
        val jobFactory = delegate as JobFactory
        return DecodeJob(jobFactory.diskCacheProvider as DiskCacheProvider, jobFactory.pool as ObjectPool)
    }

    fun getRowStride(): Int {
        return (delegate as Image.Plane).rowStride
    }

    @Suppress("UNCHECKED_CAST")
    fun obtain(): LockedCounter {
        val arrayDeque = delegate as ArrayDeque<LockedCounter>
        // Locking on the deque itself matches offer, so taking and returning share one monitor.
        // Polling an empty deque yields null, which leads to a new counter being created.
        val lockedCounter = synchronized(arrayDeque) {
            arrayDeque.poll()
        }
        return lockedCounter ?: LockedCounter()
    }

    @Suppress("UNCHECKED_CAST")
    fun offer(lockedCounter: LockedCounter) {
        val arrayDeque = delegate as ArrayDeque<LockedCounter>
        synchronized(arrayDeque) {
            // The pool keeps at most 10 counters, and any counter offered beyond that is dropped.
            if (arrayDeque.size < 10) {
                arrayDeque.offer(lockedCounter)
            }
        }
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // A negative request skips nothing and reads nothing.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val inputStream = delegate as InputStream
            val skipped = inputStream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // InputStream.skip may return 0 without being at the end, so a single read() tells end
            // of stream (stop) from a stall (count one byte and retry). A request of 100, with
            // skip returning 60 and then 0, and read returning a byte, leaves 39 to go.
            if (inputStream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // The result is the number of bytes actually passed over, and it falls short of total only
        // at end of stream.
        return total - remaining
    }

    fun releaseLatch() {
        (delegate as CountDownLatch).countDown()
    }

    fun applyPendingRotation() {
        val rotationMonitor = delegate as RotationMonitor
        synchronized(rotationMonitor.pendingRotation) {
            // getAndSet(null) consumes the pending rotation so it is applied at most once, and the
            // refresh is skipped when it equals the current reading.
            val pending = rotationMonitor.pendingRotation.getAndSet(null)
            if (pending != null && pending != rotationMonitor.readRotation()) {
                rotationMonitor.refreshRotation()
            }
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 15, 19, 20, 28 and 29 get a fresh default delegate, and the latch for kind 29 is
        // released by its first countDown. Any other kind gets a callback on API 26 and later and
        // a loader before that.
        when (kind) {
            15 -> delegate = ArrayDeque<Any?>()
            19 -> delegate = DataUrlLoader.StreamFactory<Uri>()
            20 -> delegate = ModelCache<Any, Any>(500L)
            28 -> delegate = Callback(22)
            29 -> delegate = CountDownLatch(1)
            else -> {
                val sdkInt = Build.VERSION.SDK_INT
                val viewUtils = ViewUtils
                delegate = if (sdkInt >= 26) Callback(5, viewUtils) else Loader(7)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(entries: Set<*>) {
        kind = 0
        delegate = HashMap<Any?, Any?>()
        for (messageType2 in entries as Set<MessageType2>) {
            val hashMap = delegate as HashMap<Any?, Any?>
            hashMap.put(MessageType::class.java, messageType2.value)
        }
    }

    constructor(configuration: Manager) {
        kind = 8
        delegate = configuration
    }

    constructor(quirkHost: QuirkHost) {
        kind = 26
        // The nullable cast lets delegate stay null if the host returns no such quirk.
        delegate = quirkHost.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    constructor(editText: EditText?) {
        kind = 14
        // The null check runs before wrapping, so a null editText fails here and not inside
        // TextWatcherAdapter.
        Check.checkNotNull("editText cannot be null", editText)
        delegate = TextWatcherAdapter(editText)
    }

    constructor(values: LongArray?) {
        kind = 10
        val longBuffer: LongBuffer
        if (values != null) {
            // Copies the values into a new buffer, growing its storage when needed.
            val copy = values.copyOf()
            longBuffer = LongBuffer(copy.size)
            val start = longBuffer.count
            if (start < 0) {
                CollectionErrors.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + start
                val content = longBuffer.content
                if (content.size < required) {
                    // Capacity grows to at least 1.5 times the old size so that repeated appends
                    // stay cheap: with capacity 10 and 12 required, the new size is max(12, 15) =
                    // 15.
                    longBuffer.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val grown = longBuffer.content
                val end = longBuffer.count
                // Elements from start to end are shifted right by the inserted length to make
                // room, and the copy is then written at start.
                if (start != end) {
                    grown.copyInto(grown, copy.size + start, start, end)
                }
                copy.copyInto(grown, start, 0, copy.size)
                longBuffer.count += copy.size
            }
        } else {
            // A null array yields an empty buffer created with argument 16.
            longBuffer = LongBuffer(16)
        }
        delegate = longBuffer
    }
}
