/*
 * Serves as a one-argument callback with two behaviours, chosen by which constructor built it, and
 * the fields hold different types in each mode and are cast back in the matching method. Mode 0
 * trims a view's metadata so that nothing extends below a vertical limit, and re-encodes the
 * visible part of a shared bitmap as PNG text. Mode 1 removes from a token-keyed map every tracked
 * instance that was not seen during the node's current token, and unregisters that instance's
 * observations.
 */
package app.jsonview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Base64
import app.collection.TokenMap
import app.imaging.BitmapCropper
import app.scope.ScopeMaps
import app.state2.ComputedState
import app.state2.MapNode
import app.state2.ObservationOwner
import app.viewstate.JsonView
import java.io.ByteArrayOutputStream

class JsonBitmapCropper : (Any?) -> Unit {
    /**
     * 0 selects bitmap cropping and 1 selects stale-instance removal; invoke treats any value
     * other than 0 as removal.
     */
    val mode: Int
    val limit: Int
    val holder: Any
    val target: Any

    /**
     * The bitmap is read using the view's own x/y values, so it must share the coordinate space of
     * the metadata.
     */
    constructor(limit: Int, cropper: BitmapCropper, bitmap: Bitmap) {
        mode = 0
        this.limit = limit
        holder = cropper
        target = bitmap
    }

    constructor(
        node: MapNode,
        trackedInstances: TokenMap
    ) {
        mode = 1
        holder = node
        // Captures the node's token at construction time; removal later runs only if the node
        // still holds this same token.
        limit = node.currentToken
        target = trackedInstances
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> cropBitmap(value as JsonView)
            else -> removeStaleInstances(value as ObservationOwner?)
        }
    }

    private fun cropBitmap(jsonView: JsonView) {
        val metadata = jsonView.metadata
        val top = metadata.getInt("y")
        // A view that starts below the limit keeps its geometry but loses its bitmap entirely.
        if (top > limit) {
            metadata.remove("bmp")
            return
        }

        // Views that lie wholly above the limit are left untouched.
        if (metadata.getInt("height") + top <= limit) {
            return
        }

        val left = metadata.getInt("x")
        val right = metadata.getInt("width") + left
        // For y=100, height=300 and limit=250, the bottom at 400 exceeds the limit, so the rect
        // spans rows 100 to 250 and height becomes 150. If y equals the limit, the rect is empty
        // and height becomes 0.
        val crop = Rect(left, top, right, limit)
        // Height is rewritten before the bitmap check, so views without a "bmp" entry are still
        // trimmed.
        metadata.put("height", crop.height())

        if (crop.isEmpty || !metadata.has("bmp")) {
            return
        }

        val source = target as Bitmap
        val croppedBitmap = Bitmap.createBitmap(
            crop.width(),
            crop.height(),
            source.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(croppedBitmap)

        val dst = Rect(crop)
        // Copies the crop region of the source to the origin of the new, smaller bitmap.
        dst.offsetTo(0, 0)
        canvas.drawBitmap(source, crop, dst, null)

        val encodedBitmap = if (croppedBitmap.height <= 0 || croppedBitmap.width <= 0) {
            ""
        } else {
            val pngStream = ByteArrayOutputStream()
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream)
            val pngBytes = pngStream.toByteArray()
            // NO_WRAP keeps the Base64 text on a single line inside the metadata value.
            Base64.encodeToString(pngBytes, Base64.NO_WRAP)
        }
        metadata.put("bmp", encodedBitmap)
    }

    private fun removeStaleInstances(observer: ObservationOwner?) {
        val node = holder as MapNode
        val token = limit
        // A changed token or a replaced map means this callback is outdated, so it does nothing.
        if (node.currentToken != token) return
        val trackedInstances = target as TokenMap
        if (trackedInstances != node.trackedInstances || observer == null) return

        // High bit of every byte in a metadata group
        val highBits = -0x7f7f7f7f7f7f7f80L
        val metadata = trackedInstances.metadata
        // Each Long packs eight one-byte slot states; the loop visits words 0 through size-2 and
        // never reads the final word.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                // In the group test below, a byte contributes its high bit only when bit 7 is 1
                // and bit 0 is 0. That holds for 0x80 and 0xFE but never for bytes under 128, so
                // the word equals highBits only when no slot is occupied.
                var slot = metadata[i]
                // Skips groups that hold no occupied slot
                if (((slot.inv() shl 7) and slot and highBits) != highBits) {
                    // For every word before lastIndex this gives 8. On lastIndex, (0).inv() ushr
                    // 31 is 1, giving 7, and the loop then stops at the break below.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte under 128 marks an occupied slot; the word shifts right by 8
                        // after each slot, so the low byte is always the current one.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val instance = trackedInstances.keys[index]
                            // Entries whose recorded token differs from the current token were not
                            // read in this pass and are dropped.
                            if (trackedInstances.values[index] != token) {
                                ScopeMaps.removeEntry(observer.observations, instance, node)
                                if (instance is ComputedState) {
                                    // The derived-state observation is dropped only once the
                                    // observer no longer observes the instance at all.
                                    if (!observer.observations.contains(instance)) {
                                        ScopeMaps.removeKey(observer.derivedStateObservations, instance)
                                    }
                                    node.trackedDependencies?.remove(instance)
                                }
                                // Marks the slot as deleted and clears its key
                                trackedInstances.size--
                                val slots = trackedInstances.metadata
                                val capacity = trackedInstances.capacity
                                val group = index shr 3
                                val shift = (index and 7) shl 3
                                // 254 keeps bit 7 set and bit 0 clear, so the group test above
                                // skips this byte just like an empty one.
                                slots[group] = (slots[group] and (255L shl shift).inv()) or (254L shl shift)
                                slots[(((index - 7) and capacity) + (capacity and 7)) shr 3] = slots[group]
                                trackedInstances.keys[index] = null
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }
}
