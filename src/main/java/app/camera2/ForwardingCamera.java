/*
 * Adapts an x_2 to SimulationUiState by passing the tag bundle, metadata population and timestamp
 * through to it.
 */
package app.camera2;

import app.capture.SimulationUiState;
import app.metadata.MetadataBuilder;

import android.graphics.Matrix;

import androidx.camera.core.impl.L0_2;
import androidx.camera.core.impl.x_2;

public final class ForwardingCamera implements SimulationUiState {
    public final x_2 delegate;

    public ForwardingCamera(x_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final L0_2 getTagBundle() {
        return delegate.a();
    }

    @Override
    public final void populate(MetadataBuilder configuration) {
        delegate.b(configuration);
    }

    /**
     * Transform and rotation are fixed: each call returns a fresh identity Matrix, and the
     * rotation is always 0.
     */
    @Override
    public final Matrix getTransformMatrix() {
        return new Matrix();
    }

    @Override
    public final int getRotation() {
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return delegate.c();
    }
}
