package processing

import androidx.camera.core.ImageProxy
import androidx.camera.core.processing.Packet

/** An image to turn into JPEG bytes and the JPEG quality to use (SwitchHandler.processImage). */
interface ProcessingRequest {
    val packet: Packet<ImageProxy>
    val jpegQuality: Int
}
