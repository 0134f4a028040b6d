/*
 * Loading the class sets NO_FLAGS to 0 and builds a Handler bound to the main thread's looper.
 */
package app.threading;

import D2.I_2;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainThreadHandler {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        LinearInterpolator linearInterpolator = M6.a_2.a;
        new Handler(Looper.getMainLooper(), new I_2(1));
    }
}
