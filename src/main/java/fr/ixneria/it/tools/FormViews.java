/*
 * Holds one form row's views as public fields. They stay null until a builder assigns them, so a
 * row may fill only some of them.
 */
package fr.ixneria.it.tools;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import fr.ixneria.it.widget.SwitchButton;

public final class FormViews {

    public TextView label;
    public TextView note;
    public TextView summary;
    public EditText input;
    public TextView message;
    public Spinner spinner;
    public WebView webView;
    public SwitchButton switchButton;
}
