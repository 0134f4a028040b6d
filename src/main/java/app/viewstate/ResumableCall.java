/*
 * Keeps the saved state of a ButtonHolder.render call. n stores the value it receives, marks the
 * call as resumed and calls render again with this object as its last argument.
 */
package app.viewstate;

import android.view.ViewGroup;

import app.controller.ButtonHolder;

import fb.c_2;

public final class ResumableCall extends c_2 {
    public j3.a_2 binding;
    public ButtonHolder controller;
    public b4.b_2[] choices;
    public final ButtonHolder delegate;
    public Object result;
    /**
     * Integer.MIN_VALUE is only the sign bit, so OR-ing it in leaves the lower bits unchanged.
     */
    public int suspendFlags;
    public String subtitle;
    public String title;
    public B.l_2 selection;
    public ViewGroup container;

    public ResumableCall(ButtonHolder buttonHolder, c_2 continuation) {
        super(continuation);
        this.delegate = buttonHolder;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flag the call as resumed before re-entering the suspended method
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.delegate.render(null, null, null, null, null, null, this);
    }
}
