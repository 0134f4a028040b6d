package app.host

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import listeners.RecordingListener
import positioning.PositionMode
import recording.RecordedEvent
import recording.RecordingBuffer
import recordingproto.Recording
import recordingproto.RecordingBuilder
import upload.UploadPayload
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * One holder for several roles, chosen by kind: the views of a screen (kinds 16 to 20, in primary,
 * secondary and tertiary) and the session recorder's frame buffer (kind 8). The roles that were
 * copies of library or SDK code that nothing builds (biometric checks, crypto objects, event-store
 * queries, input content infos, keyframe masks, night-mode location, data-binding flow listeners,
 * screen path building, payload compression and encryption, timeouts) are left out.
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

    constructor (app: PositionMode) {
        this.kind = 8
        primary = app
        secondary = RecordingBuffer(app)
        tertiary = LinkedHashSet<RecordingListener>()
    }

    fun root(): View? {
        return when(kind){
            20, 16, 18 -> primary as RelativeLayout?
            else -> primary as ConstraintLayout?
        }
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
        secondary = RecordingBuffer(primary as PositionMode)
        for (q in tertiary as LinkedHashSet<RecordingListener>) {
            q.onReset()
        }
    }

    @Synchronized fun record(list: List<RecordedEvent>) {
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
}
