/*
 * Launches observer add and remove calls on a shared fragment coroutine scope, and returns a value
 * read from a static field path.
 */
package util

import androidx.lifecycle.T_2
import androidx.lifecycle.q_2
import androidx.lifecycle.y
import app.camera.codec.DelegatingCameraHandler
import kotlinx.coroutines.launch

class ObservableState(kind: Int) : DelegatingCameraHandler(kind) {
    override fun getLiveData(): q_2 {
        return T_2.i_2.f.e
    }

    /**
     * The observer is attached only when the launched block runs, not when this call returns.
     */
    override fun addObserver(observer: y) {
        EvvovexFragment.scope.launch(block = OverlayCollector(observer, null))
    }

    override fun removeObserver(observer: y) {
        EvvovexFragment.scope.launch(block = SimulationStateHolder(observer, null))
    }
}
