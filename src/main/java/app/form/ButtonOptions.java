/*
 * Mutable settings for a button: enabled state, text, primary flag and click handler.
 */
package app.form;

import android.view.View;

public final class ButtonOptions {
    public boolean enabled;
    public String text;
    public boolean primary;
    public View.OnClickListener onClick;
}
