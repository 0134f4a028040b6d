/*
 * Mutable holder of public fields describing one gesture, covering finger count and direction,
 * start point, distance, velocity and path.
 */
package app.gesture2;

import input.TapResult;

import gesture.GesturePathDescriptor;

import java.lang.ref.WeakReference;

/**
 * Result of a gesture, passed to {@link GestureListener}.
 */
public class TargetResult {
    /**
     * Weak reference, so this result does not keep the view alive, and get() can return null.
     */
    public WeakReference viewRef;
    public int fingerDirection, fingerCount, gesture, gestureId;
    public double startX, startY, gestureDistance, gestureVelocity;
    public boolean unresponsive;
    public TapResult position;
    public GesturePathDescriptor pathDescriptor;

    @Override
    public final String toString() {
        // Omits startX, startY, fingerCount, gestureId and viewRef, and a null path prints as
        // null.
        return "GestureResult{" +
                "unresponsive=" + unresponsive +
                ", gesture=" + gesture +
                ", pathDescriptor=" + (pathDescriptor != null ? pathDescriptor.describe() : null) +
                ", fingerDirection=" + fingerDirection +
                ", gestureDistance=" + gestureDistance +
                ", gestureVelocity=" + gestureVelocity +
                ", position=" + position +
                '}';
    }
}
