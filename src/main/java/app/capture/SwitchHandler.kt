package app.capture

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.W0_2
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.processing.Packet
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException

import assure.AssureFragment
import assure.AssureViewModel
import assurerows.AssureRowAdapter

import bitmaps.BitmapBuffer

import capturesettings.CaptureSettings
import capturing.ScreenCapturer

import chains.ChainedFuture
import chains.CombinedFuture


import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.google.android.material.appbar.AppBarLayout

import datasources.LocalDataSource
import datasources.RemoteDataSource

import deps.Dependency

import descriptors.Descriptor


import fr.ixneria.it.fragment.demandes.cmuc.ChoiceListener
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import fr.ixneria.it.widget.codeOtpView.OtpTextView

import choice.ChoiceViewHolder

import fragments.FragmentController
import fragments.FragmentHostHolder
import fragments.LaunchRecord


import holderloading.HolderLoader
import holders.ValueHolder



import insets.Insets
import insets.InsetsListener
import insets.InsetsRegistry

import loaders.AssetLoader
import loaders.AssetSourceFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry

import logging.Logger

import options.LoaderOptions

import app.otp.OtpEventListener
import app.accounts.OtpCodeFragment


import pixelcopy.PixelCopier

import processing.ProcessingRequest

import providers.InstanceFactory

import quirks.QuirkRegistry

import recycler.RowAdapter

import refresh.RefreshCallback
import refresh.RefreshController
import refresh.RefreshOperation
import refresh.RefreshState

import results.ResultCallback
import results.ResultData

import schema.SchemaKey

import selection.ItemChoiceListener

import snapshot.PixelCopyListener
import snapshot.SnapshotState
import snapshot.WindowSnapshotter
import snapshots.SnapshotResult

import textviews.TextViewHelper

import uploads.EventRepository
import uploads.UploadScheduler
import uploads.UploadSettings

import timing.TimeSource

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

import kotlin.math.roundToInt

public class SwitchHandler : FutureCallback<Any?>, InstanceFactory, WindowSnapshotter, CallbackToFutureAdapter.Resolver<Any?>, LoaderFactory,
    AssetSourceFactory, ResultCallback, ChoiceListener, WebViewIdProvider, RefreshCallback, OtpEventListener,
    ItemChoiceListener, InsetsListener {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** The view held for kind 12 (MessagePagerFragment's pager). */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored, and target is left null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Each kind chooses the object stored in target. Other methods cast target to the type
        // their kind expects, so a mismatch throws ClassCastException.
        target = when (kind) {
            17 -> ValueHolder(20)
            19 -> QuirkRegistry.instance.find(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            20 -> PixelCopier()
            22 -> RefreshState()
            29 -> ConcurrentHashMap<Any, Any>(16)
            else -> ByteArrayOutputStream()
        }
    }

    constructor(dataSource: RemoteDataSource) {
        kind = 25
        target = dataSource
    }

    constructor(dataSource: LocalDataSource) {
        kind = 26
        target = dataSource
    }

    constructor(context: Context) {
        kind = 10
        target = ContextHolder(context)
    }

    constructor(options: LoaderOptions) {
        kind = 2
        target = ValueHolder(options)
    }

    constructor(textView: TextView) {
        kind = 9
        Preconditions.checkNotNull(textView, "textView cannot be null")
        target = TextViewHelper(textView)
    }

    private fun ignoreError(error: Throwable) {
    }

    override fun onFailure(error: Throwable) {
        when (kind) {
            0 -> {
                (target as CaptureResource).close()
            }
        }
        return
    }

    override fun onInteraction() {
        val fragment = target as OtpCodeFragment
        val otpTextView: OtpTextView? = (fragment.binding!!.otpCustomView as CustomOtpView).otpTextView
        val otp = otpTextView?.otp
        val viewModel = fragment.viewModel
        // This cast throws if the OTP view holds no text view, because otp is null then.
        val code = otp as String
        viewModel.summary.value = code
        (fragment.binding!!.otpCustomView as CustomOtpView).otpTextView?.setInputEnabled(false)
        (fragment.binding!!.btnValiderCodeOtp as Button).isEnabled = false
    }

    override fun build(registry: LoaderRegistry): Loader {
        when (kind) {
            13 -> {
                return AssetLoader(0, target as AssetManager, this)
            }
        }
        return HolderLoader(target as ValueHolder)
    }

    override fun idOf(view: WebView): Long {
        target as PixelCopier
        return System.identityHashCode(view).toLong()
    }

    override fun onChoiceChanged(value: Boolean?) {
        val holder = target as ChoiceViewHolder
        holder.selection = value
        // A null choice shows the same text as true.
        if (value != null) {
            if (value) {
                (holder.binding.valueText as TextView).text = holder.context.getString(2131953476)
            } else {
                val form = holder.form
                if (form != null) {
                    val inputField = form.inputField as ChampSaisie?
                    if (inputField != null) {
                        (holder.binding.valueText as TextView).text = inputField.saisie
                    }
                }
            }
        } else {
            (holder.binding.valueText as TextView).text = holder.context.getString(2131953476)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> return
            1 -> {
                (target as Runnable).run()
                return
            }
            else -> {
                ((target as RefreshOperation).controller as RefreshController).listener.onRefreshed()
                return
            }
        }
    }

    override fun onResult(value: Any?) {
        val result = value as ResultData
        val controller = target as FragmentController
        // The most recent launch record is taken first. An empty queue only logs a warning.
        val record = controller.launchedQueue.pollLast() as LaunchRecord?
        if (record == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val who = record.who
            val fragment = controller.store.findByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                fragment.deliverResult(record.requestCode, result.resultCode, result.data)
            }
        }
    }

    override fun onOtpComplete(otp: String) {
        (((target as OtpCodeFragment).binding!!).btnValiderCodeOtp as Button).isEnabled = true
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (kind) {
            7 -> {
                val future = target as ChainedFuture
                // A completer can be attached only once. A second attach fails the state check
                // rather than replacing the first.
                Preconditions.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "FutureChain[$future]"
            }
        }
        val future = target as CombinedFuture
        Preconditions.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun onItemChoice(position: Int, choice: Int) {
        val fragment = target as AssureFragment
        val viewModel = fragment.viewModel
        val selection = viewModel.selection
        if (selection != null) {
            AssureViewModel.applyChoice(selection, choice)
            if (viewModel.autoRefresh) {
                viewModel.refresh()
            }
            val assureAdapter = fragment.assureAdapter
            val rowAdapter: RowAdapter = (assureAdapter.items as ArrayList<*>)[position] as AssureRowAdapter
            val size = selection.choices.size
            val observable = rowAdapter.observable
            var enabled = false
            // The whole choice range is refreshed before the radio button state is read again.
            observable.notifyRangeChanged(0, size, null)
            if ((fragment.binding!!.radioButton as CustomRadioButtonComponent).checked) {
                fragment.refreshSelection()
            }
            val binding = fragment.binding!!
            if (fragment.viewModel.hasSelection()) {
                if (fragment.viewModel.isValid()) {
                    enabled = true
                }
            }
            (binding.radioButton as CustomRadioButtonComponent).setComponentEnabled(enabled)
            fragment.updateButtons()
        }
    }

    override fun snapshot(window: Window, scaleFactor: Float): SnapshotResult {
        val state = SnapshotState()
        val result = SnapshotResult()
        // The density multiplied by the factor sets the downscale. For example, density 2.0 and
        // factor 1.5 give 3.0, so a 1080-pixel-wide decor view becomes a 360-pixel bitmap.
        state.scale = window.context.resources.displayMetrics.density * scaleFactor
        val decorView = window.decorView
        val width = (decorView.width / state.scale).roundToInt()
        val height = (decorView.height / state.scale).roundToInt()
        val buffer: BitmapBuffer = state.buffer
        buffer.resize(width, height)
        val view: View = window.decorView
        try {
            target as PixelCopier
            val bitmap: Bitmap = buffer.bitmap
            val listener = PixelCopyListener(0, result, state)
            val handler: Handler = view.handler
            PixelCopier.request(window, bitmap, listener, handler)
        } catch (e: IllegalArgumentException) {
            result.fail("PixelCopy capture failed: window is not drawn yet. $e")
        }
        return result
    }

    fun createCapturer(): ScreenCapturer {
        return ScreenCapturer(PixelCopier(), target as CaptureSettings)
    }

    override fun buildFetcher(manager: AssetManager, path: String): e_2 {
        return j_2(manager, path, 1)
    }

    @Throws(Exception::class)
    fun processImage(input: Any?): Any {
        val image = input as ProcessingRequest
        val src = image.packet
        try {
            val format = src.format
            return when {
                format == ImageFormat.YUV_420_888 -> {
                    encodeJpeg(image)
                }

                // Format 4101 is accepted alongside JPEG and goes through the same rewrite. Any
                // other non-YUV format is rejected.
                format != ImageFormat.JPEG && format != 4101 -> {
                    throw IllegalArgumentException("Unexpected format: $format")
                }

                else -> {
                    rewriteJpeg(image, format)
                }
            }
        } finally {
            (src.data as ImageProxy).close()
        }
    }

    fun getCached(descriptor: Descriptor, key: SchemaKey?): Any? {
        val cache = (target as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return cache?.get(key)
    }

    fun findJpegEnd(bytes: ByteArray): Int {
        // The trimming only runs when the quirk is registered and the device matches, or when the
        // payload is over ten million bytes. In every other case the full array length is the JPEG
        // length.
        if (target as LargeJpegImageQuirk? != null && ("Samsung".equals(Build.BRAND, ignoreCase = true)
                    && LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.d()
                    || bytes.size > 10000000)
        ) {
            // Walk the JPEG segments up to the start of scan, then look for the end of image marker
            var offset = 2
            // A segment header needs four bytes: 0xFF, the marker code and a two-byte big-endian
            // length. Stopping when fewer remain keeps every read below in bounds.
            while (offset + 4 <= bytes.size) {
                val marker = bytes[offset]
                // A byte other than 0xFF where a marker should start means the segment chain is
                // broken. The scan then stops and the whole array is kept.
                if (marker.toInt() != -1) {
                    break
                }
                var index = offset + 2
                // The length counts its own two bytes but not the marker. For example, bytes 0x00
                // 0x10 give 16, and the next marker sits 18 bytes further on.
                val segmentLength = ((bytes[index].toInt() and 0xff) shl 8) or (bytes[offset + 3].toInt() and 0xff)
                // The marker code -38 (0xDA) is start of scan. Entropy-coded data follows it and
                // has no segment lengths, so the end marker has to be found by a byte search.
                if (bytes[offset + 1].toInt() == -38) {
                    while (true) {
                        // Here index points at the length field, so the search starts inside the
                        // scan header. If no 0xFF 0xD9 pair fits before the end, the full size is
                        // returned.
                        val end = index + 2
                        if (end > bytes.size) {
                            return bytes.size
                        }
                        // -39 is 0xD9, end of image. The returned length includes both marker
                        // bytes.
                        if (bytes[index].toInt() == -1 && bytes[index + 1].toInt() == -39) {
                            return end
                        }
                        index++
                    }
                }
                offset += segmentLength + 2
            }
            return bytes.size
        }
        return bytes.size
    }

    fun compress(bytes: ByteArray?): ByteArray? {
        val charset: Charset = Charsets.UTF_8
        // The ellipsis and empty payloads are returned as they are
        if (Arrays.equals(bytes, "\u2026".toByteArray(charset)) || Arrays.equals(bytes, "".toByteArray(charset))) {
            return bytes
        }
        val outputStream = target as ByteArrayOutputStream
        var compressed: ByteArray? = null
        try {
            if (bytes != null) {
                try {
                    val gzipped = GZIPOutputStream(outputStream).use { stream ->
                        stream.write(bytes)
                        // The gzip stream is closed before the bytes are read, so its trailer is
                        // flushed into the output. The second close made by use is harmless.
                        stream.close()
                        outputStream.toByteArray()
                    }
                    compressed = gzipped
                } catch (e: IOException) {
                    Logger("NetworkEventCompressor").log("Error while gzipping api error details : $e")
                }
            }
        } finally {
            // The shared output stream is reset even after a failure. Without this, the next call
            // would add its bytes after the old ones.
            outputStream.reset()
        }
        return compressed
    }

    override fun onApplyInsets(view: View, insets: Insets): Insets {
        val appBar = target as AppBarLayout
        val views: WeakHashMap<*, *> = InsetsRegistry.views
        // Insets are kept only when the app bar fits system windows, otherwise they are cleared.
        // Layout is requested only when the stored value actually changes.
        val newInsets: Insets? = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        if (!Objects.equals(appBar.g, newInsets)) {
            appBar.g = newInsets
            appBar.setWillNotDraw(!(appBar.t0 != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    fun executePending() {
        (target as FragmentHostHolder).controller.executePending()
    }

    override fun create(): Any {
        val sharedState = UploadScheduler.sharedState
        val holder = target as W0_2
        val first = holder.b as Dependency
        val repository = holder.f as EventRepository
        val settings = holder.g as UploadSettings
        val second = holder.c as Dependency
        val third = holder.d as Dependency
        val fourth = holder.e as Dependency
        val timeSource = holder.h as TimeSource
        return UploadScheduler(first, second, third, fourth, repository, settings, timeSource)
    }

    fun rewriteJpeg(image: ProcessingRequest, format: Int): Packet<ByteArray> {
        val src = image.packet
        val capturedImage = src.data as ImageProxy
        // The quirk is held in the ValueHolder passed in at construction. When it is null, the
        // buffer is copied without any marker checks.
        val metadataQuirk = (target as ValueHolder).value as IncorrectJpegMetadataQuirk?
        var start = 0
        var jpegBytes: ByteArray
        if (metadataQuirk != null) {
            val buffer = capturedImage.planes[0].buffer
            val capacity = buffer.capacity()
            jpegBytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(jpegBytes)
            var searchIndex = 2
            var segmentIndex = 2
            while (true) {
                // Markers are followed segment by segment from offset 2, just past the
                // start-of-image marker, until start of scan. Reaching start of scan leaves start
                // at 0, so the copy below keeps the whole buffer.
                if (segmentIndex + 4 <= capacity && jpegBytes[segmentIndex].toInt() == -1) {
                    // Skip segments until the start of scan marker
                    if (jpegBytes[segmentIndex + 1].toInt() != -38) {
                        segmentIndex += (((jpegBytes[segmentIndex + 2].toInt() and 0xff) shl 8)
                                or (jpegBytes[segmentIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // The segment chain is broken: look for a second start of image marker
                    while (true) {
                        val next = searchIndex + 1
                        if (next > capacity) {
                            // No second start-of-image was found, so the bytes read from the
                            // buffer are returned untrimmed.
                            start = -1
                            break
                        }
                        if (jpegBytes[searchIndex].toInt() == -1 && jpegBytes[next].toInt() == -40) {
                            start = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    if (start == -1) {
                        break
                    }
                }
                // The copy runs up to the buffer's limit, not its capacity, so bytes after the
                // valid data are dropped. A start of -1 never gets here.
                jpegBytes = Arrays.copyOfRange(jpegBytes, start, buffer.limit())
                break
            }
        } else {
            val buffer = capturedImage.planes[0].buffer
            // The copy spans the whole capacity and ignores the limit, so any trailing bytes after
            // the valid data stay in.
            jpegBytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(jpegBytes)
        }
        val exif = Objects.requireNonNull(src.exif)
        val transform = src.sensorToBufferTransform
        val captureResult = src.cameraCaptureResult
        val size = src.size
        val cropRect = src.cropRect
        val rotationDegrees = src.rotationDegrees
        return Packet.of(jpegBytes, exif, format, size, cropRect, rotationDegrees, transform, captureResult)
    }

    companion object {

        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun encodeJpeg(image: ProcessingRequest): Packet<ByteArray> {
            val src = image.packet
            val capturedImage = src.data as ImageProxy
            val cropRect = src.cropRect
            val jpegBytes: ByteArray = try {
                ImageUtil.yuvImageToJpegByteArray(capturedImage, cropRect, image.jpegQuality, src.rotationDegrees)
            } catch (e: CodecFailedException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }
            val exif = try {
                val stream = ByteArrayInputStream(jpegBytes)
                Exif.createFromInputStream(stream)
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            val size = Size(cropRect.width(), cropRect.height())
            // The encoded JPEG holds only the cropped region, so the new crop rect starts at the
            // origin.
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val normalizedRect: RectF = TransformUtils.NORMALIZED_RECT
            val translateTransform = Matrix(src.sensorToBufferTransform)
            // The crop offset is subtracted so the transform maps into the cropped buffer. For
            // example, a crop starting at (100, 50) moves every point by (-100, -50).
            translateTransform.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            return Packet.of(
                jpegBytes,
                exif,
                ImageFormat.JPEG,
                size,
                rect,
                src.rotationDegrees,
                translateTransform,
                src.cameraCaptureResult
            )
        }

        @JvmStatic
        fun truncateToLimit(value: ByteArray?, limit: Long, emptyString: String): ByteArray? {
            var truncated: ByteArray? = value
            if (value != null) {
                if (value.size > limit) {
                    truncated = emptyString.toByteArray(Charsets.UTF_8)
                }
            } else {
                truncated = null
            }
            return truncated
        }
    }
}
