/*
 * Picks a scanner path from typeScanner, and GMS_ONLY only launches the scanner activity. On the
 * other path, initScanner builds the preview frame and has the camera bound. watchFrames then
 * installs an analyzer on executor once imageAnalysis exists, and a click sets captureRequested so
 * that the next analysed frame is saved and handed over. reset stops analysis and unbinds the
 * camera. release also shuts the executor down and drops vue, so a later initScanner installs no
 * analyzer.
 */
package component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.depot.DeferredActionRunner
import fr.ixneria.it.R
import fr.ixneria.it.widget.ScannerType
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService

/**
 * Stand-in for the unserved ML Kit document scanner: the document scanner of the picker. GMS_ONLY starts the document scanner activity through
 * [launcher] (its result comes back as "extra_scanning_result"); otherwise [vue] holds a CameraX
 * preview (bound by DeferredActionRunner kind 8 and TaskRunnable kind 0) with a button that saves
 * the current frame as a JPEG and hands its Uri to [onImage].
 */
class CameraComponent(
    val context: Context,
    val fragment: Fragment,
    val activity: Activity,
    val onImage: (Any) -> Unit,
    val typeScanner: ScannerType,
    val launcher: ActivityResultLauncher<Intent>
) {
    var executor: ExecutorService? = null
    var vue: FrameLayout? = null
    var camera: Camera? = null
    var imageAnalysis: ImageAnalysis? = null
    /**
     * It is volatile because the click writes it on the main thread while the analyzer reads it on
     * the executor thread.
     */
    @Volatile private var captureRequested = false

    val lifecycleOwner: Any? get() = fragment.viewLifecycleOwner
    val rootView: Any? get() = vue

    fun initScanner() {
        if (typeScanner == ScannerType.GMS_ONLY) {
            launcher.launch(Intent().setClassName(context, SCANNER_ACTIVITY))
            return
        }
        val preview = PreviewView(context).apply { id = R.id.viewPreview }
        val capture = Button(context).apply {
            setText(R.string.scanner_prendre_photo)
            // Only a flag is set here; the save happens on the next frame the analyzer receives.
            setOnClickListener { captureRequested = true }
        }
        vue = FrameLayout(context).apply {
            addView(preview, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(capture, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
        DeferredActionRunner(8, this).invoke()
        // Once TaskRunnable kind 0 has built the analysis use case, each frame is looked at on the
        // executor; the first one after a click is saved.
        vue?.post { watchFrames() }
    }

    private fun watchFrames() {
        // Until imageAnalysis is set, the check is retried every 100 ms through vue, and once vue
        // is null the retries stop.
        val analysis = imageAnalysis ?: run { vue?.postDelayed({ watchFrames() }, 100); return }
        // Without an executor, no analyzer is installed and no retry is scheduled.
        val exec = executor ?: return
        analysis.setAnalyzer(exec) { image ->
            try {
                if (captureRequested) {
                    captureRequested = false
                    val file = File(context.cacheDir, "scan_${System.currentTimeMillis()}.jpg")
                    // JPEG quality is 90 on a 0 to 100 scale, and use closes the stream even when
                    // compression throws.
                    FileOutputStream(file).use { image.toBitmap().compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    // onImage is called on the main thread, not on the analysis executor.
                    ContextCompat.getMainExecutor(context).execute { onImage(Uri.fromFile(file)) }
                }
            } finally {
                // Each frame must be closed, or ImageAnalysis delivers no further frames.
                image.close()
            }
        }
    }

    /** Stops the camera; the picker shows its own views again. */
    fun reset() {
        captureRequested = false
        imageAnalysis?.clearAnalyzer()
        if (typeScanner != ScannerType.GMS_ONLY) {
            // Unbinding waits for the camera provider future and then runs on the main thread; on
            // the GMS_ONLY path this component never bound the camera.
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener(
                { future.get().unbindAll() },
                ContextCompat.getMainExecutor(context)
            )
        }
        camera = null
    }

    fun release() {
        reset()
        executor?.shutdown()
        executor = null
        vue = null
    }

    companion object {
        const val SCANNER_ACTIVITY = "com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity"
    }
}
