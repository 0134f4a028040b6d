/*
 * Copies the raw value, display value and format out of an ML Kit barcode at construction, so
 * readers need no Barcode instance.
 */
package app.barcode

import com.google.mlkit.vision.barcode.common.Barcode

/** A barcode that the scanner found in a camera frame, as its result handler (EventDispatcher) reads it. */
class DetectedCode(@JvmField val source: Source) {
    constructor(barcode: Barcode) : this(Source(barcode.rawValue, barcode.displayValue, barcode.format))

    /**
     * Values are fixed at construction and reachable only through the accessor functions; either
     * string may be null.
     */
    class Source(private val raw: String?, private val display: String?, private val format: Int) {
        fun rawValue(): String? = raw

        fun displayValue(): String? = display

        fun formatCode(): Int = format
    }
}
