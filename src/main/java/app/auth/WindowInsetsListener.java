/*
 * Copies the system window's top and bottom insets into DataManager.INSTANCE and returns the
 * insets unconsumed, so they are still passed on to other views.
 */
package app.auth;

import android.view.View;
import android.view.WindowInsets;

import fr.ixneria.it.data.DataManager;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DataManager.INSTANCE.windowInsetTop = windowInsets.getSystemWindowInsetTop();
        DataManager.INSTANCE.windowInsetBottom = windowInsets.getSystemWindowInsetBottom();
        return windowInsets;
    }
}
