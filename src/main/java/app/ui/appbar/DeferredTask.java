/*
 * Runnable whose type, fixed by the constructor, chooses one of five jobs, with target, source and
 * owner holding that job's objects. Type 0 advances a HeaderBehavior fling by one frame and
 * reposts itself. Type 1 sets a SwitchButton from a stored boolean, and type 2 sends an
 * authorization-code token request. Type 3 runs a Callable and posts its result through a Handler,
 * and any other type starts an insets animation. Each case casts the fields, so they must hold the
 * classes that case expects.
 */
package app.ui.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.S_2;

import app.auth.LoginMessageHandler;
import callback.ResultCallback;
import androidx.core.util.Consumer;
import androidx.core.view.WindowInsetsAnimationCompat;
import tasks.ResultRunnable;
import viewcompat.InsetsAnimationDispatcher;
import viewcompat.InsetsAnimationState;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.widget.SwitchButton;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DeferredTask implements Runnable {
    /** Selects which task run() performs. */
    public final int type;
    public Object target;
    public Object source;
    public Object owner;

    /**
     * Type 3 leaves all slots null. Before run, source must be set to a Callable, target to an
     * object that is both a Consumer and a ResultCallback, and owner to a Handler.
     */
    public DeferredTask() {
        this.type = 3;
    }

    /**
     * Type 2: source is the state value, target is the authorization code, and owner is used as
     * the Handler told about failures.
     */
    public DeferredTask(String str, String str2, LoginMessageHandler loginMessageHandler) {
        this.type = 2;
        this.source = str;
        this.target = str2;
        this.owner = loginMessageHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                View view = (View) this.target;
                // A null view, or a scroller that was never created, ends the fling loop without
                // calling onFlingFinished.
                if (view != null) {
                    HeaderBehavior headerBehavior = (HeaderBehavior) this.owner;
                    OverScroller overScroller = headerBehavior.scroller;
                    if (overScroller != null) {
                        boolean computeScrollOffset = overScroller.computeScrollOffset();
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.source;
                        // While the scroller still reports motion, its current y becomes the
                        // header offset and this same task is queued for the next animation frame.
                        // Once motion stops, the behavior is told the fling finished and nothing
                        // is reposted.
                        if (computeScrollOffset) {
                            headerBehavior.setHeaderTopBottomOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            break;
                        } else {
                            headerBehavior.onFlingFinished(coordinatorLayout, view);
                        }
                    }
                }
                break;
            case 1:
                // The preference key comes from a string resource, and a missing value counts as
                // true, so the switch is then selected.
                String key = ((Context) this.owner).getString(2131953944);
                boolean selected = ((SharedPreferences) this.target).getBoolean(key, true);
                ((SwitchButton) this.source).setItemSelected(selected);
                break;
            case 2:
                // The request carries a fresh random message id, the authorization_code grant, the
                // client credentials from DataManager.instance, and the state and code given to
                // the constructor.
                HashMap map = new HashMap();
                map.put("messageid", UUID.randomUUID().toString());
                map.put("grant_type", "authorization_code");
                map.put("client_id", DataManager.instance.bucClientId);
                map.put("client_secret", DataManager.instance.bucClientSecret);
                map.put("state", (String) this.source);
                map.put("code", (String) this.target);
                try {
                    // The request is handed an S_2 built with this task. A thrown exception is
                    // logged, and message code 120 is sent to owner instead.
                    ServiceUtils.postRequest("/oauth/getAccessToken", map, new S_2(5, this));
                } catch (Exception e) {
                    Log.e("AppelHTTP", e.getMessage(), e);
                    Handler handler = (Handler) this.owner;
                    handler.sendMessage(handler.obtainMessage(120, 0, 0));
                }
                break;
            case 3:
                Callable callable = (Callable) this.source;
                Object value = null;
                try {
                    // A failing call leaves value null, and that null is still posted to the
                    // callback.
                    value = callable.call();
                } catch (Exception unused) {
                }
                ResultRunnable resultRunnable = new ResultRunnable(19, (ResultCallback) (Consumer) this.target, value);
                ((Handler) this.owner).post(resultRunnable);
                break;
            default:
                // Type 4 and any unlisted type: the inset animation start is dispatched to the
                // view before the animator is started.
                WindowInsetsAnimationCompat overlayHolder = (WindowInsetsAnimationCompat) this.source;
                InsetsAnimationDispatcher.dispatchStart((View) this.target, overlayHolder);
                ((ValueAnimator) this.owner).start();
                break;
        }
    }

    /**
     * Type 4: target is the view, source is the inset animation and owner is the animator.
     */
    public DeferredTask(View view, InsetsAnimationState insetsAnimationState, WindowInsetsAnimationCompat overlayHolder, ValueAnimator valueAnimator) {
        this.type = 4;
        this.target = view;
        this.source = overlayHolder;
        this.owner = valueAnimator;
    }

    /**
     * Generic form with a caller-chosen type. HeaderBehavior passes type 0 with itself, the
     * CoordinatorLayout and the header view; type 1 expects a Context, a SwitchButton and
     * SharedPreferences in that order.
     */
    public DeferredTask(Object obj, ViewGroup viewGroup, Object obj2, int i) {
        this.type = i;
        this.owner = obj;
        this.source = viewGroup;
        this.target = obj2;
    }
}
