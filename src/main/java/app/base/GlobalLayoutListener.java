/*
 * One listener class with two behaviours chosen by type. Type 0, built from a fragment, runs once:
 * it unregisters itself from the layout, puts an icon at the button's end, and sets the button's
 * description from the "arg_access_content" argument or a default string. Type 1, built from a
 * WindowStyler, applies the default style on every layout to the window held in owner's
 * WeakReference.
 */
package app.base;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import app.config.StyleDefaults;
import log.Logger2;
import app.style.WindowStyle;
import app.window.WindowStyler;

/**
 * Au layout, configure l'icône et la description du bouton, ou applique le style par défaut à la fenêtre suivie.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 from the fragment constructor and 1 from the WindowStyler constructor; any other value
     * would take the default branch.
     */
    public final int type;
    public final Object target;
    public final Object component;
    /**
     * Not final. It holds the fragment for type 0 and a WeakReference to a Window for type 1.
     */
    public Object owner;

    public GlobalLayoutListener(WindowStyler styler) {
        type = 1;
        Logger2 logger = new Logger2("DecorViewTreeObserver");
        this.target = styler;
        component = logger;
        // Starts empty, so the default branch does nothing until owner holds a reference to a live
        // window.
        owner = new WeakReference<>(null);
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                {
                    ((RelativeLayout) target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Button button = (Button) this.component;
                    if (button != null) {
                        // The arguments are (left, top, right, bottom), so only the right drawable
                        // is set.
                        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231450, 0);
                        WebPageFragment fragment = (WebPageFragment) this.owner;
                        Bundle arguments = fragment.getArguments();
                        String description = null;
                        if (arguments != null) {
                            description = arguments.getString("arg_access_content", null);
                        }
                        if (description != null) {
                            button.setContentDescription(description);
                        } else {
                            button.setContentDescription(fragment.getString(2131951685));
                        }
                    }
                    return;
                }
            default:
                {
                    // The window is only weakly referenced, so this listener does not keep it
                    // alive.
                    Window window = (Window) ((WeakReference<?>) this.owner).get();
                    if (window != null) {
                        WindowStyle style = StyleDefaults.defaultStyle;
                        WindowStyler.apply(window, style);
                    }
                    return;
                }
        }
    }

    public GlobalLayoutListener(WebPageFragment fragment, RelativeLayout layout, Button button) {
        type = 0;
        this.owner = fragment;
        this.target = layout;
        this.component = button;
    }
}
