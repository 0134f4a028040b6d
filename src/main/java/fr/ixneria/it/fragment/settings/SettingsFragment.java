/*
 * Shows the preferences defined in R.xml.settings and stores them in a preferences file named
 * after the user instead of the default file.
 */
package fr.ixneria.it.fragment.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import app.bridge.ActivityBridge;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.AttachmentUtils;

/**
 * The settings screen (menu entry, and forced at first launch while the user has no preferences
 * file): its preferences live in the file named after the user (AttachmentUtils.computeSha1Label),
 * the file whose existence HomeFragment2 checks and from which AccountsFragment lists the saved
 * accounts. As an ActivityBridge, back steps back one screen (BaseActivity), and the picture
 * preference may ask for the camera and the gallery.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements ActivityBridge {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must come before setPreferencesFromResource, so the preferences read their values from
        // the user's file and save changes to it.
        getPreferenceManager().setSharedPreferencesName(AttachmentUtils.computeSha1Label(requireContext()));
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
