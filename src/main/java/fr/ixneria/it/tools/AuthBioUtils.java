/*
 * Stores the biometric sign-in flag in the default shared preferences under a key taken from a
 * string resource, which any reader must use too. apply writes the value asynchronously.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.preference.PreferenceManager;

import fr.ixneria.it.R;

/**
 * The biometric sign-in setting, one global preference.
 */
public final class AuthBioUtils {

    private AuthBioUtils() {
    }

    public static void setEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_key_biometric_auth_settings_profil), enabled)
                .apply();
    }
}
