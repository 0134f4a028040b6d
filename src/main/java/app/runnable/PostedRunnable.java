/*
 * Scrolls the account form to a section's top, either jumping or animating.
 */
package app.runnable;

import android.view.View;
import android.widget.ScrollView;

import app.base.CreateAccountFragment2;

/**
 * Posted on the account form's scroll view once a section is shown: scrolls the form so that the
 * section's top is in view, at once, or smoothly when {@link #smooth} is set.
 */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public final CreateAccountFragment2 fragment;
    public final View section;
    public final boolean smooth;

    public PostedRunnable(int kind, CreateAccountFragment2 fragment, View section, boolean smooth) {
        this.kind = kind;
        this.fragment = fragment;
        this.section = section;
        this.smooth = smooth;
    }

    @Override
    public void run() {
        // formViews.scrollView must be a ScrollView, else this cast throws.
        ScrollView scrollView = (ScrollView) fragment.formViews.scrollView;
        if (smooth) {
            // getTop is relative to the section's parent, and ScrollView clamps the target: with a
            // top at 1200, content 1500 high and an 800 viewport, the form stops at 700.
            scrollView.smoothScrollTo(0, section.getTop());
        } else {
            scrollView.scrollTo(0, section.getTop());
        }
    }
}
