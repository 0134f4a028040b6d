package app.camera.codec

import android.media.MediaCodecInfo
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.SessionConfig
import androidx.camera.video.internal.encoder.InvalidConfigException
import com.google.common.util.concurrent.ListenableFuture
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import holder.ItemHolder
import model.Disposable
import resource.Closeable
import app.loader.CameraDelegate
import app.loader.DataSource
import app.loader.DataSourceImpl
import app.loader.DataSourceOwner
import app.loader.SourceRequest
import app.simulation.SimulationStep
import text.StringUtils
import util.CharTable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

abstract class DelegatingCameraHandler : DataSourceOwner, Disposable, CameraControlInternal, Closeable {
    @JvmField
    val data : Any?
    @JvmField
    val kind : Int

    constructor(i : Int, data : Any?) {
        this.kind = i
        this.data = data
    }

    constructor(i : Int) {
        this.kind = i
        // The kind decides the holder type. The typed accessors below cast data, so calling one
        // that does not match the kind throws ClassCastException.
        this.data = when (i) {
            2 -> HashMap<Any?, Any?>()
            7 -> AtomicReference<Any?>(null)
            else -> {
                val chars = CharTable.CHARS
                ArrayDeque<Any?>(20)
            }
        }
    }

    constructor(codecInfo : MediaCodecInfo, mime : String) {
        this.kind = 5
        // A missing capability set makes requireNonNull throw, and that RuntimeException is
        // wrapped the same way as a lookup failure, so callers only see InvalidConfigException.
        this.data = try {
            val caps = codecInfo.getCapabilitiesForType(mime)
            Objects.requireNonNull(caps)
            caps
        } catch (e : RuntimeException) {
            throw InvalidConfigException(StringUtils.concat("Unable to get CodecCapabilities for mime: ", mime), e)
        }
    }

    open fun create(key: Any?): Any? = null
    fun getOrCreate(key: Any?): Any? {
        val map = data as HashMap<Any?, Any?>
        synchronized(map) {
            // containsKey, not a null check on get, so a null produced by create is cached and
            // create runs only once per key. create runs while the map is locked, so callers for
            // other keys wait on it.
            if (!map.containsKey(key)) {
                val value = this.create(key)
                map.put(key, value)
                return value
            }
            return map.get(key)
        }
    }

    /**
     * All CameraControlInternal overrides forward to data, which must itself be one.
     */
    override fun getFlashMode() : Int {
        return (data as CameraControlInternal).flashMode
    }

    abstract val stepHandlers: Map<SimulationStep, (SimulationIJ) -> Any?>
    override fun setFlashMode(id : Int) {
        (data as CameraControlInternal).setFlashMode(id)
    }

    fun runStep(step: SimulationStep, simulation: SimulationIJ) : Any? {
        val handlers = stepHandlers
        val handler = handlers[step]
        val result = handler?.invoke(simulation)
        // Both a step with no handler and a handler that returns null fall back to data.
        return result ?: data
    }

    fun enqueue(observer: ImageProxy) {
        val queue = data as ArrayDeque<Any?>
        // Once 20 observers are queued, further ones are dropped without any signal.
        if (queue.size < 20) {
            queue.offer(observer)
        }
    }

    override fun clearZslConfig() {
        (data as CameraControlInternal).clearZslConfig()
    }

    override fun submitStillCaptureRequests(
        params: List<CaptureConfig>,
        additionalParam1: Int,
        additionalParam2: Int
    ): ListenableFuture<List<Void?>> {
        return (data as CameraControlInternal).submitStillCaptureRequests(params, additionalParam1, additionalParam2)
    }

    override fun build(request : SourceRequest?) : DataSource {
        // data must be a CameraDelegate, and the request is not used.
        return DataSourceImpl(2, data as CameraDelegate)
    }

    override fun enableTorch(enabled : Boolean) : ListenableFuture<Void?> {
        return (data as CameraControlInternal).enableTorch(enabled)
    }

    override fun addZslConfig(listener : SessionConfig.Builder) {
        (data as CameraControlInternal).addZslConfig(listener)
    }

    override fun setZslDisabledByUserCaseConfig(disabled : Boolean) {
        (data as CameraControlInternal).setZslDisabledByUserCaseConfig(disabled)
    }

    override fun isZslDisabledByByUserCaseConfig() : Boolean {
        return (data as CameraControlInternal).isZslDisabledByByUserCaseConfig()
    }

    override fun getSessionConfig() : SessionConfig {
        return (data as CameraControlInternal).sessionConfig
    }

    override fun getInteropConfig() : Config {
        return (data as CameraControlInternal).interopConfig
    }

    override fun setScreenFlash(delegate : ImageCapture.ScreenFlash?) {
        (data as CameraControlInternal).setScreenFlash(delegate)
    }

    override fun clearInteropConfig() {
        (data as CameraControlInternal).clearInteropConfig()
    }

    override fun setZoomRatio(id : Float) : ListenableFuture<Void?> {
        return (data as CameraControlInternal).setZoomRatio(id)
    }

    override fun cancelFocusAndMetering() : ListenableFuture<Void?> {
        return (data as CameraControlInternal).cancelFocusAndMetering()
    }

    override fun setExposureCompensationIndex(value : Int) : ListenableFuture<Int?> {
        return (data as CameraControlInternal).setExposureCompensationIndex(value)
    }

    override fun addInteropConfig(config : Config) {
        (data as CameraControlInternal).addInteropConfig(config)
    }

    override fun toString() : String {
        val builder = StringBuilder()
        // For kind 8, an empty list prints as an empty string rather than "values=[]".
        return when (kind) {
            8 -> {
                val list = data as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    override fun setLinearZoom(id : Float) : ListenableFuture<Void?> {
        return (data as CameraControlInternal).setLinearZoom(id)
    }

    override fun startFocusAndMetering(options : FocusMeteringAction) : ListenableFuture<FocusMeteringResult?> {
        return (data as CameraControlInternal).startFocusAndMetering(options)
    }

    override fun getValues() : List<*> {
        return data as List<*>
    }

    // Empty, or a single item that reports itself as fixed.
    override fun isEmpty() : Boolean {
        val list = data as List<*>
        return list.isEmpty() || list.size == 1 && (list.get(0) as ItemHolder).isFixed()
    }

    companion object {
        @JvmStatic
        fun binomial(n : Int, k : Int) : Int {
            // More items chosen than exist gives zero ways.
            if (k > n) {
                return 0
            }
            if (k == 0) {
                return 1
            }
            var result = 1
            var top = n
            var bottom = 1
            while (bottom <= k) {
                // Each step stays an exact integer, because the product of bottom consecutive
                // numbers is divisible by bottom factorial. For n=5, k=2: 1*5/1 = 5, then 5*4/2 =
                // 10. The intermediate result*top must fit in an Int.
                result = result * top / bottom
                --top
                ++bottom
            }
            return result
        }
    }
}
