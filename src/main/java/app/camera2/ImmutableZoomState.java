/*
 * Immutable snapshot of four zoom values, used as a value object. Equality and hashing go by the
 * exact float bits of all four fields.
 */
package app.camera2;

import app.capture.ZoomState;

public final class ImmutableZoomState implements ZoomState {

    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    /**
     * The argument order is current, max, min, linear. Swapping max and min still compiles, since
     * all four are floats.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /**
     * Reads each getter once, so later changes to the source state do not reach the copy.
     */
    public static ImmutableZoomState from(ZoomState zoomState) {
        return new ImmutableZoomState(
                zoomState.zoomRatio(),
                zoomState.maxZoomRatio(),
                zoomState.minZoomRatio(),
                zoomState.linearZoom());
    }

    @Override // app.capture.ZoomState
    public final float maxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override // app.capture.ZoomState
    public final float zoomRatio() {
        return this.zoomRatio;
    }

    @Override // app.capture.ZoomState
    public final float linearZoom() {
        return this.linearZoom;
    }

    @Override // app.capture.ZoomState
    public final float minZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableZoomState) {
            ImmutableZoomState immutableZoomState = (ImmutableZoomState) obj;
            z = true;
            // Comparing raw bits instead of using == makes NaN equal NaN and 0.0f differ from
            // -0.0f. This keeps equals reflexive and consistent with hashCode.
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(immutableZoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(immutableZoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(immutableZoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(immutableZoomState.linearZoom)) {
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public final int hashCode() {
        // Uses the same bit patterns as equals, folded left to right with the 1000003 multiplier
        // and wrapping int overflow.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
