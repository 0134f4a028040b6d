/*
 * Biometric sign-in switch. Its click listener is a ClickDispatcher holding this preference and
 * the switch, and onSwitchClick stores the switch's own state instead of flipping the stored
 * value.
 */
package fr.ixneria.it.widget.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import fr.ixneria.it.activity.AuthBioDemoPage1;
import fr.ixneria.it.widget.SwitchButton;
import messagerie.ui.ClickDispatcher;

/**
 * Yes/no setting of the biometric sign-in.
 */
public class OuiNonPreferenceBiometrics extends OuiNonPreference {

    public OuiNonPreferenceBiometrics(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View.OnClickListener clickListener(SwitchButton switchButton) {
        return new ClickDispatcher(2, this, switchButton);
    }

    /** Stores the choice made on the switch; "Oui" opens the activation tutorial, which asks for the fingerprint. */
    public static void onSwitchClick(OuiNonPreferenceBiometrics preference, SwitchButton switchButton) {
        // Saves whatever the switch shows, so the stored value matches it; turning it off only
        // stores false and opens nothing.
        preference.persistBoolean(switchButton.getItemSelected());
        preference.notifyChanged();
        if (switchButton.getItemSelected()) {
            preference.getContext().startActivity(new Intent(preference.getContext(), AuthBioDemoPage1.class));
        }
    }
}
