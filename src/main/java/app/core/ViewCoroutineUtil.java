package app.core;

import android.view.View;

import F6.h_2;

import Za.Unit;

import db.Continuation;

import app.coroutine.CoroutineSingletons;

import java.util.WeakHashMap;

/**
 * Suspending helpers that wait for a view's next animation frame or for its layout.
 */
public abstract class ViewCoroutineUtil {

    /**
     * Suspends until the next animation frame, scheduled with [View.postOnAnimation].
     *
     * @param view The view whose frame callback is used to resume.
     * @return [Unit] when the next frame fires.
     */
    final public static Object awaitNextFrame(View view, Continuation continuation) {
        xb.g_2 consumer = new xb.g_2(1, h_2.b(continuation));
        consumer.u();
        p6.k_2 frameCallback = new p6.k_2(4, consumer);
        consumer.w(new E0.k_2(6, view, frameCallback));
        // postOnAnimation runs the callback once, on the view's next animation frame.
        view.postOnAnimation(frameCallback);
        Object result = consumer.t();
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result becomes
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            Unit resultUnit = Unit.a;
            return resultUnit;
        }
    }

    /**
     * Returns at once if the view is laid out and no layout is pending,
     * else suspends until its next layout change.
     */
    final public static Object awaitLayout(View view, fb.c_2 continuation) {
        Unit unit = Unit.a;
        WeakHashMap viewState = app.view.J_2.a;
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            return unit;
        } else {
            xb.g_2 completedFuture = new xb.g_2(1, h_2.b(continuation));
            completedFuture.u();
            P6.a_2 listener = new P6.a_2(2, completedFuture);
            completedFuture.w(new E0.k_2(7, view, listener));
            view.addOnLayoutChangeListener(listener);
            Object result = completedFuture.t();
            // Same rule: the suspended marker is passed through, anything else becomes Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            } else {
                return unit;
            }
        }
    }

}
