package app.core;

import android.content.SharedPreferences;
import android.util.Log;

import j$.util.Objects;

import preferences.MenuAction;
import preferences.PreferenceKey;
import preferences.PreferenceKey2;

/**
 * Utility class for migrating values between SharedPreferences under new key names.
 */
public abstract class SharedPrefsMigrator {

    /**
     * Reads a value from the source [SharedPreferences] and writes it to
     * the destination [Editor] under a new key.
     *
     * <p>The type of the stored value is determined by [PreferenceKey.prefType].
     * If the source preference does not exist, nothing is copied.</p>
     *
     * <p>Errors are logged but not rethrown.</p>
     *
     * @param label Text for log messages that identifies the preference group.
     * @param pref Source [SharedPreferences].
     * @param key Preference configuration describing the old key and new key mapping.
     * @param editor Destination [Editor] where the migrated value will be written.
     */
    public static void migratePref(String label, SharedPreferences pref, PreferenceKey key, SharedPreferences.Editor editor) {
        // Only stages a value on editor; the caller must commit or apply it.
        PreferenceKey2 newKeyName = key.newKey;
        String oldKeyName = key.prefValue;
        try {
            // A stored value of another type makes the getter throw ClassCastException, which is
            // logged and nothing is written.
            if (pref.contains(oldKeyName)) {
                MenuAction prefType = key.prefType;
                // A null prefType throws NullPointerException, which is logged; any type other
                // than these four copies nothing.
                switch (prefType) {
                    case BOOLEAN: {
                        boolean value = pref.getBoolean(oldKeyName, false);
                        Objects.toString(newKeyName);
                        // The destination key is newKeyName.name(); a null newKey throws before
                        // any put.
                        editor.putBoolean(newKeyName.name(), value);
                        break;
                    }
                    case INT: {
                        int value = pref.getInt(oldKeyName, 0);
                        Objects.toString(newKeyName);
                        editor.putInt(newKeyName.name(), value);
                        break;
                    }
                    case LONG: {
                        long value = pref.getLong(oldKeyName, 0L);
                        Objects.toString(newKeyName);
                        editor.putLong(newKeyName.name(), value);
                        break;
                    }
                    case STRING: {
                        String value = pref.getString(oldKeyName, "");

                        Objects.toString(newKeyName);
                        editor.putString(newKeyName.name(), value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Every failure happens before the put, so this call stages nothing for the key.
            String pref_name = key.prefName;
            Log.e("CSLIB|OldPrefsMigration", "Migrating " + label + " " + pref_name + " -> " + newKeyName, (Throwable) e);
        }
    }
}
