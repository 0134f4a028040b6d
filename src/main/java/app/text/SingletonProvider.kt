package app.text

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/**
 * The process-wide camera provider, created once and shared (CameraX's ProcessCameraProvider).
 */
object SingletonProvider {
    /**
     * Only one initialisation is ever started; later calls get the same future, which completes on
     * whichever thread finishes the setup.
     */
    fun getSharedInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(context)
}
