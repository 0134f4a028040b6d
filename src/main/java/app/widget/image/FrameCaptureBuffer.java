/*
 * Bounded buffer of camera frames that keeps only frames whose autofocus, auto-exposure and auto
 * white balance have settled. Accepted frames go to the front of the inherited deque. When the
 * deque is full, the oldest frame at the back is removed under the lock and closed after it.
 * Rejected frames are closed at once.
 */
package app.widget.image;

import app.capture.ImageHandle;
import app.capture.SimulationUiState;

import app.camera2.ForwardingCamera;

import dispatch.Dispatcher;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;

import java.util.ArrayDeque;

public final class FrameCaptureBuffer extends BitmapCache {

    // Ne garde que les images dont la mise au point, l'exposition et la balance des blancs ont convergé
    public void onCaptureResult(ImageHandle frame) {
        SimulationUiState simulationUiState = frame.getInfo();
        // The capture result is taken from the delegate of a ForwardingCamera info object.
        CameraCaptureResult captureResult = simulationUiState instanceof ForwardingCamera ? ((ForwardingCamera) simulationUiState).delegate : null;
        // Focus counts as settled when locked or passively focused; exposure and white balance
        // must both be CONVERGED.
        boolean notFocused = captureResult.getAfState() != CameraCaptureMetaData.AfState.LOCKED_FOCUSED
                && captureResult.getAfState() != CameraCaptureMetaData.AfState.PASSIVE_FOCUSED;
        if (notFocused || (captureResult.getAeState() != CameraCaptureMetaData.AeState.CONVERGED
                || captureResult.getAwbState() != CameraCaptureMetaData.AwbState.CONVERGED)) {
            frame.close();
            return;
        }
        Object imageHandle = null;
        synchronized (this.lock) {
            // Example: with capacity 3 and 3 frames held, the back frame is taken before the new
            // one is added, keeping the size at 3.
            if (((ArrayDeque) this.imageView).size() >= this.capacity) {
                imageHandle = this.takeLast();
            }
            ((ArrayDeque) this.imageView).addFirst(frame);
        }
        // Closing happens after the lock is released, and is skipped when no Dispatcher was given.
        if ((Dispatcher) this.tintInfo != null && imageHandle != null) {
            ((ImageHandle) imageHandle).close();
        }
    }

    public FrameCaptureBuffer(int capacity, Dispatcher handler) {
        super(capacity, handler);
    }
}
