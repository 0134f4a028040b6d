/*
 * Single-method callback that hands a TargetResult to whoever implements it.
 */
package app.gesture2;

public interface GestureListener {
    void onGesture(TargetResult gesture);
}
