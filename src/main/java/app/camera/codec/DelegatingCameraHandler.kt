package app.camera.codec

import android.graphics.Rect
import android.media.MediaCodecInfo
import androidx.camera.core.impl.A0_2
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.Q_2
import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.lifecycle.q_2
import androidx.lifecycle.y
import callback.ValueCallback
import app.capture.ListenerCallback
import app.capture.OptionsConfig
import concurrent.FutureResult
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import holder.ItemHolder
import model.Disposable
import resource.Closeable
import source.CameraDelegate
import source.DataSource
import source.DataSourceImpl
import source.DataSourceOwner
import source.SourceRequest
import step.AbsenceStep
import text.StringUtils
import util.CharTable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

abstract class DelegatingCameraHandler : DataSourceOwner, Disposable, C_2, Closeable {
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
                val chars = CharTable.chars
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

    abstract fun addObserver(observer: y
    )
    abstract fun create(key: Any?): Any?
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

    abstract fun getLiveData(): q_2
    /**
     * All C_2 overrides forward to data, which must itself be a C_2.
     */
    override fun B() : Rect {
        return (data as C_2).B()
    }

    abstract fun getStepHandlers(): Map<AbsenceStep, ValueCallback<SimulationIJ, Any?>>
    override fun E(id : Int) {
        (data as C_2).E(id)
    }

    fun runStep(step: AbsenceStep, simulation: SimulationIJ) : Any? {
        val handlers = getStepHandlers()
        val handler = handlers[step]
        val result = handler?.invoke(simulation)
        // Both a step with no handler and a handler that returns null fall back to data.
        return result ?: data
    }

    abstract fun removeObserver(observer: y
    )
    fun enqueue(observer: AccountCallback) {
        val queue = data as ArrayDeque<Any?>
        // Once 20 observers are queued, further ones are dropped without any signal.
        if (queue.size < 20) {
            queue.offer(observer)
        }
    }

    override fun I() {
        (data as C_2).I()
    }

    override fun K(
        params: ArrayList<*>,
        additionalParam1: Int,
        additionalParam2: Int
    ): FutureResult<*> {
        return (data as C_2).K(params, additionalParam1, additionalParam2)
    }

    override fun createSource(request : SourceRequest?) : DataSource {
        // data must be a CameraDelegate, and the request is not used.
        return DataSourceImpl(2, data as CameraDelegate)
    }

    override fun O(enabled : Boolean) : FutureResult<*> {
        return (data as C_2).O(enabled)
    }

    override fun c(listener : A0_2) {
        (data as C_2).c(listener)
    }

    override fun f(width : Int, height : Int) : FutureResult<*> {
        return (data as C_2).f(width, height)
    }

    override fun g() : Q_2 {
        return (data as C_2).g()
    }

    override fun i(delegate : ListenerCallback) {
        (data as C_2).i(delegate)
    }

    override fun k() {
        (data as C_2).k()
    }

    override fun m(id : Float) : FutureResult<*> {
        return (data as C_2).m(id)
    }

    override fun q() {
        (data as C_2).q()
    }

    override fun r(config : Q_2) {
        (data as C_2).r(config)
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

    override fun u(id : Float) : FutureResult<*> {
        return (data as C_2).u(id)
    }

    override fun v(options : OptionsConfig) : FutureResult<*> {
        return (data as C_2).v(options)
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
