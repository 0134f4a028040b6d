/*
 * Declares a one-method interface that builds a TapResult from a GestureTarget and two ints.
 */
package scan.callback;

import tap.TapResult;

import app.gesture.GestureTarget;

public interface ScanFactory {
    TapResult create(GestureTarget gestureTarget, int i, int i2);
}
