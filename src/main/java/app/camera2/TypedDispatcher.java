/*
 * One class serves several callback interfaces, and the kind code given at construction picks the
 * behaviour. Each interface method switches on kind, and kinds that no case matches fall to a
 * default branch. Together they cover capture-result checks, visitor dispatch, scalar transfer
 * curves, surface supply and object creation.
 */
package app.camera2;

import app.capture.EventSink;
import app.capture.SurfaceRequest;
import app.color.ColorCurves;
import app.color.TransferFunction;
import app.common.StringUtils;
import app.compose.ComposeInterfaceProvider;
import app.events.Event;
import app.events.Handler;
import app.events.Visitor;
import app.executor.ExecutorSource;
import app.inject.Provider;
import app.masking2.TreeNode;
import app.startup.StartupState;
import util.Version;
import util.VersionRange;

import androidx.camera.core.impl.M_2;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaFormat;
import android.view.Surface;

public final class TypedDispatcher implements
        EventSink,
        TransferFunction,
        ComposeInterfaceProvider,
        Handler,
        Provider {

    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 17 and 18 call M_2.f with false. Every other kind passes true.
     */
    public boolean matchesResult(TotalCaptureResult captureResult) {
        return switch (kind) {
            case 17 -> M_2.f(captureResult, false);
            case 18 -> M_2.f(captureResult, false);
            default -> M_2.f(captureResult, true);
        };
    }

    @Override
    public void dispatch(Visitor visitor, Event event) {
        // Kinds 10 to 13 map to accept, enter, exit and begin. Any other kind ends the visit.
        switch (kind) {
            case 10: visitor.accept(event); return;
            case 11: visitor.enter(event); return;
            case 12: visitor.exit(event); return;
            case 13: visitor.begin(); return;
            default: visitor.end(); return;
        }
    }

    @Override
    public double apply(double d) {
        return switch (kind) {
            // Piecewise curve: below the threshold the magnitude is divided linearly, otherwise
            // the 1/2.4 power is taken with an offset and scale. copySign restores the sign, so
            // -0.5 maps to the negative of 0.5's result.
            case 1 -> {
                double magnitude = d < 0.0d ? -d : d;
                yield Math.copySign(magnitude >= 0.0031308049535603718d ? (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : magnitude / 0.07739938080495357d, d);
            }
            // Inverse of kind 1 with its own threshold, and odd in the input through copySign.
            case 2 -> {
                double magnitude = d < 0.0d ? -d : d;
                yield Math.copySign(magnitude >= 0.04045d ? Math.pow((0.9478672985781991d * magnitude) + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * magnitude, d);
            }
            case 3 -> {
                float[] defaults = ColorCurves.defaults;
                yield ColorCurves.encode(ColorCurves.firstParams, d);
            }
            case 4 -> {
                float[] defaults = ColorCurves.defaults;
                yield ColorCurves.decode(ColorCurves.firstParams, d);
            }
            case 5 -> {
                float[] defaults = ColorCurves.defaults;
                yield ColorCurves.encodeAlternate(ColorCurves.secondParams, d);
            }
            case 6 -> {
                float[] defaults = ColorCurves.defaults;
                yield ColorCurves.decodeAlternate(ColorCurves.secondParams, d);
            }
            // Kinds outside 1 to 6 return the input unchanged.
            default -> d;
        };
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // The buffer size is set to the requested resolution. The new Surface, the current
        // executor and a listener holding the surface and texture then go back to the request.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.provideSurface(surface, ExecutorSource.current(), new SurfaceListener(0, surface, surfaceTexture));
    }

    public Object createObject() {
        VersionRange versionRange;
        // Kind 16 gives a TreeNode, kind 20 a Version, and any other kind a VersionRange whose
        // constraints come from ab.r_2.a.
        switch (kind) {
            case 16: return new TreeNode();
            case 20: return new Version();
            default:
                versionRange = new VersionRange();
                versionRange.constraints = ab.r_2.a;
        }
        return versionRange;
    }

    @Override
    public void get() {
        StringUtils.process(StartupState.lazyValue.getValue());
    }

    /**
     * Sets kind 8. With that kind, apply returns its input, dispatch calls end, matchesResult
     * passes true and createObject yields a VersionRange.
     */
    public TypedDispatcher(MediaFormat format) {
        kind = 8;
    }
}
