/*
 * Gluten switch: the same boolean preference, with its click handed to an ActionClickListener that
 * holds only this preference, not the switch.
 */
package fr.ixneria.it.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.clicks.ActionClickListener;
import fr.ixneria.it.widget.SwitchButton;

/**
 * Yes/no setting of the gluten-free food requests.
 */
public class OuiNonPreferenceGluten extends OuiNonPreference {

    public OuiNonPreferenceGluten(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View.OnClickListener clickListener(SwitchButton switchButton) {
        return new ActionClickListener(13, this);
    }
}
