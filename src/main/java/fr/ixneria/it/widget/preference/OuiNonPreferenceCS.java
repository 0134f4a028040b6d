/*
 * Analytics-consent switch: the same boolean preference, with its click handed to a
 * ClickDispatcher that holds this preference and the switch.
 */
package fr.ixneria.it.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.adapter.ClickDispatcher;
import fr.ixneria.it.widget.SwitchButton;

/**
 * Yes/no setting of the consent to the navigation analytics.
 */
public class OuiNonPreferenceCS extends OuiNonPreference {

    public OuiNonPreferenceCS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View.OnClickListener clickListener(SwitchButton switchButton) {
        return new ClickDispatcher(10, this, switchButton);
    }
}
