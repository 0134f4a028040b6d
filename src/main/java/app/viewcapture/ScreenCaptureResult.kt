/*
 * Each result owns its own RenderBuffer, and scale starts at 1f.
 */
package app.viewcapture

import app.masking2.RenderBuffer

/** One captured screen: the bitmap buffer the windows are drawn into, and its scale-down. */
class ScreenCaptureResult {
    var scale = 1f
    val buffer = RenderBuffer()
}
