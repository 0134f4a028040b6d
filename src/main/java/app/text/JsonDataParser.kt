/*
 * Builds a ScanBase from a JSON object: first the top-level type, then the fields of its optional
 * "data" object. The path comes from the fallback payload's path type, and swipe and drag types
 * wrap the raw "path" string in a TaggedHolder with tags 7 and 8. Missing numeric fields fall back
 * to defaults, and a "position" object, when present, becomes a TapResult.
 */
package app.text

import app.gesture.FallbackPayload
import app.tap.TapDetails
import app.tap.TapPoint
import app.tap.TapResult
import app.transport.TaggedHolder
import org.json.JSONObject
import scan.base.ScanBase

/**
 * Parses the "data" objects included as part of [ScanBase].
 */
internal object JsonDataParser {

    /**
     * Creates a [ScanBase] from the given [JSONObject]. The path is [defaultPathDescriptor] itself, or
     * a [TaggedHolder] wrapping it when its path type calls for one.
     */
    fun parsePathDescriptor(json: JSONObject, defaultPathDescriptor: FallbackPayload): ScanBase {
        val scanBase = ScanBase()

        // A missing or non-integer type gives -1.
        scanBase.type = json.optInt("type", -1)
        val data = json.optJSONObject("data")
        // Without a "data" object, every other field keeps ScanBase's own defaults.
        data?.let { obj ->
            val rawPathValue = obj.optString("path", "")
            // Swipe is checked before drag, so a type that matches both gets tag 7.
            scanBase.path = when {
                PathChecks.isSwipe(defaultPathDescriptor.pathType) -> {
                    TaggedHolder(defaultPathDescriptor, rawPathValue, 7)
                }
                PathChecks.isDrag(defaultPathDescriptor.pathType) -> {
                    TaggedHolder(defaultPathDescriptor, rawPathValue, 8)
                }
                else -> {
                    defaultPathDescriptor
                }
            }
            scanBase.distance = obj.optDouble("distance", 0.0)
            scanBase.velocity = obj.optDouble("velocity", 0.0)
            scanBase.direction = obj.optInt("direction", 0)
            obj.optJSONObject("position")?.let { positionObj ->
                val positionHeatmapId = positionObj.optString("heatmapId")
                val positionX = positionObj.optInt("x")
                val positionY = positionObj.optInt("y")
                val tapDetails = TapDetails(positionHeatmapId, TapPoint(positionX, positionY))
                scanBase.tapResult = TapResult(tapDetails)
            }
        }
        return scanBase
    }

}
