/*
 * Gathers many small platform-facing interface implementations into one class, and several methods
 * choose their behaviour from the constructor's kind. View helpers reach the hidden setFrame
 * method and mViewFlags field by reflection, and each lookup result is cached in companion statics
 * after the first attempt. The transition alpha and matrix helpers stop calling their API after
 * the first NoSuchMethodError, because the flags that record this live in the companion and are
 * shared by every instance. The rest pass straight through to Log, Bitmap, CamcorderProfile and
 * MediaMetadataRetriever, suspend RecyclerView scrolls until layout, or return fixed capture
 * values.
 */
package compat.bridge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CaptureResult
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View

import androidx.camera.core.impl.L0_2
import androidx.camera.core.impl.r_2
import androidx.camera.core.impl.t_2
import androidx.camera.core.impl.v_2
import androidx.camera.core.impl.w_2
import androidx.camera.core.impl.x_2
import androidx.recyclerview.widget.RecyclerView

import com.solraren.android.survey.SurveyModule

import app.core.ScrollAwaiter

import camcorder.CamcorderProfileSource
import capture.CaptureNotifier
import capture.CaptureSession
import digest.DigestContainer
import events.EventListener
import exif.ExifDataBuilder
import factory.CollectionFactory
import layout.OffsetEntry
import log.LogBackend
import media.BitmapAllocator
import media.MediaSourceInitializer
import pool.PoolFactory
import registrations.ContextBackedService
import registrations.ProviderBackedService
import registrations.ServiceDependency
import services.ServiceContainer
import services.ServiceFactory
import state.StateCallbacks
import transition.AlphaApi
import transition.MatrixApi
import util.StringUtils

import kotlinx.coroutines.delay

import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlatformCompat(val kind: Int) :
    CollectionFactory,
    PoolFactory,
    BitmapAllocator,
    ServiceFactory,
    StateCallbacks,
    CaptureNotifier,
    CamcorderProfileSource,
    MediaSourceInitializer,
    x_2,
    LogBackend,
    EventListener {

    /**
     * The values and the animator are ignored, and kind is fixed at 21. That kind matches no
     * branch below, so this object creates a ContextBackedService and a LinkedHashMap and uses the
     * default toString.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(21)

    companion object {
        private const val TAG = "ViewUtilsApi19"
        var sInstance: PlatformCompat? = null

        // This flag is set after the first lookup even if the lookup failed, so a missing method
        // is never searched for again and setFrameCompat then does nothing.
        var sSetFrameChecked: Boolean = false
        var sSetFrameMethod: Method? = null

        var sViewFlagsChecked: Boolean = false
        var sViewFlagsField: Field? = null

        // Each of these flags starts true, and only a NoSuchMethodError turns it false; nothing
        // here sets it back to true.
        var sTransitionAlphaCompat = true
        var sSetTransformMatrixCompat = true
        var sSetInverseTransformMatrixCompat = true
    }

    override fun a(): L0_2 = L0_2.b

    override fun b(builder: ExifDataBuilder) {
        StringUtils.populateExif(this, builder)
    }

    /**
     * The capture getters return fixed values: -1, UNKNOWN constants and a null result.
     */
    override fun c(): Long = -1L

    override fun l(): r_2 = r_2.UNKNOWN

    override fun q(): v_2 = v_2.UNKNOWN

    override fun r(): w_2 = w_2.UNKNOWN

    override fun u(): CaptureResult? = null

    override fun w(): t_2 = t_2.UNKNOWN

    fun setFrameCompat(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        fetchSetFrameMethod()
        if (sSetFrameMethod != null) {
            try {
                // An IllegalAccessException is swallowed and leaves the frame unchanged. An
                // exception thrown by setFrame itself is rethrown as its unwrapped cause inside a
                // RuntimeException.
                sSetFrameMethod!!.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    private fun fetchSetFrameMethod() {
        if (!sSetFrameChecked) {
            try {
                sSetFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                ).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                Log.i(TAG, "Failed to retrieve setFrame method", e)
            }
            sSetFrameChecked = true
        }
    }

    /**
     * The lock is taken on this PlatformCompat object. The first call stores a new SurveyModule in
     * SurveyModule.instance, and later calls return that same module.
     */
    @Synchronized
    fun getSurveyModule(): SurveyModule {
        var module = SurveyModule.instance
        if (module == null) {
            module = SurveyModule()
            SurveyModule.instance = module
        }
        return module
    }

    suspend fun scrollByAndAwait(view: RecyclerView, dy: Int, delayMillis: Int) {
        // The scroll is vertical only. The call suspends until the layout pass completes, then
        // waits for delayMillis, and zero or a negative value skips the wait.
        view.scrollBy(0, dy)
        view.requestLayout()
        ScrollAwaiter.awaitLayout(view)
        if (delayMillis > 0) {
            delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    suspend fun scrollToTopAndAwait(view: RecyclerView, delayMillis: Int) {
        // Scrolls to position 0.
        view.n0(0)
        // As in scrollByAndAwait, a non-positive delay skips the pause after layout.
        ScrollAwaiter.awaitLayout(view)
        if (delayMillis > 0) {
            delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    fun setViewFlagsCompat(view: View, flags: Int) {
        if (!sViewFlagsChecked) {
            fetchViewFlagsField()
        }
        if (sViewFlagsField != null) {
            try {
                val oldFlags = sViewFlagsField!!.getInt(view)
                // All old bits are kept except those in 0xC, and the new flags are then ORed in.
                // Example: old 15 (0b1111) and flags 4 give (15 and not 12) = 3, then 3 or 4 = 7.
                val newFlags = flags or (0xC.inv() and oldFlags)
                sViewFlagsField!!.setInt(view, newFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    private fun fetchViewFlagsField() {
        try {
            sViewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.i(TAG, "fetchViewFlagsField: ")
        }
        sViewFlagsChecked = true
    }

    override fun onCameraState(state: Int) {}
    override fun onCaptureStarted(session: CaptureSession) {}
    override fun createService(container: ServiceContainer): Any {
        // Kind 9 builds from a provider; every other kind pulls a Context from the container, and
        // the cast throws if that value is not a Context.
        return when (kind) {
            9 -> ProviderBackedService(container.getProvider(ServiceDependency::class.java))
            else -> ContextBackedService(container.get(Context::class.java) as Context)
        }
    }

    /**
     * Both accessors throw ClassCastException for anything that is not an OffsetEntry.
     */
    fun isFlagSet(value: Any): Boolean = (value as OffsetEntry).flagSet
    fun getOffsetX(value: Any): Int = (value as OffsetEntry).offsetX

    override fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)
    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile = CamcorderProfile.get(cameraId, quality)

    override fun logDebug(tag: String, msg: String): Int = Log.d(tag, msg)
    override fun logDebugWithThrowable(tag: String, msg: String, tr: Throwable?): Int = Log.d(tag, msg, tr)
    override fun logError(tag: String, msg: String): Int = Log.e(tag, msg)
    override fun logErrorWithThrowable(tag: String, msg: String, tr: Throwable): Int = Log.e(tag, msg, tr)
    override fun logInfo(tag: String, msg: String): Int = Log.i(tag, msg)
    /**
     * This always logs at info level under the fixed tag "CSLIB".
     */
    override fun logPublic(msg: String): Int = Log.i("CSLIB", msg)
    override fun logWarn(tag: String, msg: String): Int = Log.w(tag, msg)
    override fun logWarnWithThrowable(tag: String, msg: String, tr: Throwable): Int = Log.w(tag, msg, tr)

    fun setTransitionAlpha(view: View, alpha: Float) {
        // Once AlphaApi throws NoSuchMethodError, both this setter and getTransitionAlpha use
        // plain view.alpha from then on, because they share the flag.
        if (sTransitionAlphaCompat) {
            try {
                AlphaApi.setAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                sTransitionAlphaCompat = false
            }
        }
        view.alpha = alpha
    }

    fun getTransitionAlpha(view: View): Float {
        if (sTransitionAlphaCompat) {
            try {
                return AlphaApi.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                sTransitionAlphaCompat = false
            }
        }
        return view.alpha
    }

    override fun releaseCapture(session: CaptureSession) {
        session.release()
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    /**
     * This throws if the value is not a MutableList.
     */
    override fun clearList(value: Any) {
        (value as MutableList<*>).clear()
    }
    /**
     * The result is false for every input.
     */
    fun containsText(source: CharSequence): Boolean = false

    override fun createCollection(): Any {
        return when (kind) {
            // Kind 2 gives a LinkedHashSet and any other kind a LinkedHashMap; both keep insertion
            // order, and callers must cast the returned Any.
            2 -> LinkedHashSet<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    fun setInverseTransformMatrix(view: View, matrix: Matrix) {
        // Unlike the alpha helpers there is no fallback here: after a NoSuchMethodError the matrix
        // is not applied, and every later call does nothing.
        if (sSetInverseTransformMatrixCompat) {
            try {
                MatrixApi.applyInverseTransform(view, matrix)
            } catch (e: NoSuchMethodError) {
                sSetInverseTransformMatrixCompat = false
            }
        }
    }

    fun setTransformMatrix(view: View, matrix: Matrix) {
        if (sSetTransformMatrixCompat) {
            try {
                MatrixApi.applyTransform(view, matrix)
            } catch (e: NoSuchMethodError) {
                sSetTransformMatrixCompat = false
            }
        }
    }

    override fun onReset() {}

    override fun setDataSourceFromFd(retriever: MediaMetadataRetriever, value: Any) {
        // The cast throws unless the value is a ParcelFileDescriptor, and the retriever reads from
        // that descriptor's file descriptor.
        retriever.setDataSource((value as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * This makes a new bitmap exactly as createBitmap does, and no source pixels are involved.
     */
    override fun createBitmapCopy(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun createSha256Digest(): Any {
        try {
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // The checked lookup failure is rethrown unchecked, so callers never receive a null
            // digest.
            throw RuntimeException(e)
        }
    }

    override fun release() {}

    override fun notifyEvent(what: Int, obj: Serializable) {
    }

    override fun toString(): String {
        // Kind 1 returns fixed metadata text, and every other kind uses Object's default toString.
        return when (kind) {
            1 -> "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}"
            else -> super.toString()
        }
    }
}
