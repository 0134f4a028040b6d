/*
 * Boolean preference drawn as a SwitchButton. Each bind sets the switch from the stored value,
 * which defaults to false, and installs the listener returned by clickListener, which subclasses
 * override.
 */
package fr.ixneria.it.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.clicks.ActionClickListener;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.SessionUtils;
import fr.ixneria.it.widget.SwitchButton;

/**
 * Yes/no setting shown with a SwitchButton; the choice is persisted as a boolean under the
 * preference's key.
 */
public class OuiNonPreference extends Preference {

    public OuiNonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_oui_non);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        SwitchButton switchButton = (SwitchButton) holder.findViewById(R.id.preference_switch);
        switchButton.setItemSelected(getPersistedBoolean(false));
        switchButton.setOnClickListener(clickListener(switchButton));
    }

    /** What a click on the switch does; each kind of setting hands it to its own handler. */
    protected View.OnClickListener clickListener(SwitchButton switchButton) {
        return new ActionClickListener(12, this);
    }

    /** Flips the persisted value; "remember me" turned on keeps the user's NIR beside it for the saved-accounts list. */
    public void toggleValue() {
        // Reads the stored value rather than the switch, so a toggle flips whatever was persisted,
        // or false when nothing was.
        persistBoolean(!getPersistedBoolean(false));
        // Applies only to the pref_nirmdp key, and only when the new value is true; turning it off
        // leaves the stored identifier in place.
        if (getKey().equals(getContext().getString(R.string.pref_nirmdp)) && getPersistedBoolean(false)) {
            getSharedPreferences().edit().putString(getContext().getString(R.string.pref_nirmdp_key), SessionUtils.getUserIdentifier()).apply();
        }
        // Rebinds the row, which sets the switch from the new stored value.
        notifyChanged();
    }
}
