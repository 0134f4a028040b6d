/*
 * Drives a CameraX LifecycleCameraController bound to this activity's lifecycle, whose analysis
 * frames reach analyze on the main thread. Each frame goes to the ML Kit scanner. When scanning
 * completes, the frame is closed and a PendingBroadcast keyed by the scanner goes to
 * resultConsumer, carrying either the detected codes or the exception. The flash and close buttons
 * get BarcodeScannerClickListener actions 0 and 1, and onDestroy releases the scanner.
 */
package fr.ixneria.it.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.auth.BarcodeScannerClickListener
import app.barcode.DetectedCode
import app.dialogs.ScanDialog
import app.dispatch2.EventDispatcher
import app.sdk.PendingBroadcast
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import fr.ixneria.it.activity.databinding.ActivityBarcodeScannerBinding

/**
 * The gluten claim's product scanner: CameraX's preview, each frame read by ML Kit's barcode
 * scanner. EventDispatcher shows the product of the code found; its button hands the code to
 * ParentActivity.barcodeResult and closes this screen (ClickDispatcher case 16).
 */
class BarcodeScannerActivity : AppCompatActivity() {
    lateinit var cameraController: LifecycleCameraController
    lateinit var barcodeScanner: BarcodeScanner
    @JvmField
    var scanDialog: ScanDialog? = null

    /** Receives what the analysis of each frame found. */
    @JvmField
    val resultConsumer = EventDispatcher(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ML Kit's start-up provider is not in the manifest: it starts here.
        MlKitContext.initializeIfNeeded(applicationContext)
        barcodeScanner = BarcodeScanning.getClient()
        cameraController = LifecycleCameraController(this)
        // The main executor runs analysis on the UI thread. Each frame must be closed, since
        // CameraX holds back new frames while one is open.
        cameraController.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(this), ::analyze)
        val preview = PreviewView(this)
        preview.controller = cameraController
        binding.contentFrame.addView(preview)
        // Binding to the lifecycle opens and closes the camera with the activity's start and stop.
        cameraController.bindToLifecycle(this)
        binding.btnFlash.setOnClickListener(BarcodeScannerClickListener(this, 0))
        binding.imgBtnClose.setOnClickListener(BarcodeScannerClickListener(this, 1))
    }

    /** Looks for barcodes in one frame and hands the codes found, or the failure, to resultConsumer. */
    @ExperimentalGetImage
    private fun analyze(frame: ImageProxy) {
        val image = frame.image
        // A proxy with no media image is closed at once so that analysis moves on to the next
        // frame.
        if (image == null) {
            frame.close()
            return
        }
        barcodeScanner.process(InputImage.fromMediaImage(image, frame.imageInfo.rotationDegrees))
            .addOnCompleteListener(ContextCompat.getMainExecutor(this)) { task ->
                frame.close()
                // The frame stays open until ML Kit has finished reading it. For example, two
                // codes found give a list of two DetectedCode, while a failure gives an empty
                // result map and task.exception.
                resultConsumer.accept(
                    if (task.isSuccessful) PendingBroadcast(mapOf(barcodeScanner to task.result.map { DetectedCode(it) }), emptyMap())
                    else PendingBroadcast(emptyMap(), mapOf(barcodeScanner to task.exception))
                )
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner is not tied to the lifecycle the way the camera is, so it is closed here.
        barcodeScanner.close()
    }
}
