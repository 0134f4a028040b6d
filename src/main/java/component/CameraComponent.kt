package component

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis

/**
 * The embedded camera scanner as TaskRunnable kind 0 binds it: the lifecycle that owns the camera,
 * the view holding the preview, and the camera and analysis use case it gets once bound.
 */
interface CameraComponent {
    val lifecycleOwner: Any?
    val rootView: Any?
    var camera: Camera?
    var imageAnalysis: ImageAnalysis?
}
